/*
 * A mouse event for a single button action: it adds the button and a click count to the positional
 * and pressure fields, which pass unchanged to MouseEvent.
 */
package com.drarovan.widget.event;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtons;

public abstract class MouseButtonEvent extends MouseEvent
{
    /**
     * Requires a non-null button and a click count of zero or more, checked only when assertions
     * are enabled; a count of zero is accepted.
     */
    protected MouseButtonEvent(Widget target, long systemNanoTime, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons mouseButtons, double x, double y, double topLevelX, double topLevelY, double screenX, double screenY, double deltaX, double deltaY, MouseButton button, int clickCount, boolean isAbsoluteDevice, boolean supportsPressure, double pressure)
    {
        super(target, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons, x, y, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);

        assert GuiToolkitCoreProject.nick(clickCount >= 0);
        assert GuiToolkitCoreProject.nick(button != null);

        mButton = button;
        mClickCount = clickCount;
    }

    /**
     * @return the button that was pressed
     */
    public MouseButton getButton()
    {
        return mButton;
    }

    /**
     * @return the number of clicks that has occurred for the semantic mouse button/pointer performing the operation
     */
    public int getClickCount()
    {
        return mClickCount;
    }

    private final MouseButton mButton;
    /**
     * Fixed at construction; this class does not count successive clicks, so the value is whatever
     * the creator of the event supplies.
     */
    private final int mClickCount;
}
