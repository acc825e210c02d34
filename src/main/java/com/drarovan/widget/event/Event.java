/*
 * The root of widget events: it holds the target widget and the application display captured from
 * that target at construction. The target field is protected and non-final so that positional
 * subclasses can retarget an event, while the display stays fixed. clone gives a shallow copy.
 */
package com.drarovan.widget.event;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.Display;

public abstract class Event implements Cloneable
{
    protected Event(Widget target)
    {
        assert GuiToolkitCoreProject.nick(target != null);

        mTarget = target;

        mApplicationDisplay = target.getDisplay();
    }

    @Override
    public Event clone()
    {
        try
        {
            return (Event) super.clone();
        }
        catch(CloneNotSupportedException e)
        {
            // This branch cannot be reached because the class implements Cloneable; the checked
            // exception is turned into an unchecked one so callers need no handler.
            throw new IllegalStateException();
        }
    }

    public Widget getTarget()
    {
        return mTarget;
    }

    public TopLevelWidget getTopLevelWidget()
    {
        // Looked up from the current target on each call, so the result follows any retargeting.
        return mTarget.getAncestorWidgetOfType(TopLevelWidget.class);
    }

    public Display getDisplay()
    {
        // Returns null when the target had no application display at construction.
        return mApplicationDisplay != null ? mApplicationDisplay.getDisplay() : null;
    }

    public ApplicationDisplay getApplicationDisplay()
    {
        return mApplicationDisplay;
    }

    protected Widget mTarget;
    private final ApplicationDisplay mApplicationDisplay;
}
