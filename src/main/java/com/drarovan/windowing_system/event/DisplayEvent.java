/*
 * Base for events tied to one Display that brackets each event's processing with the display's
 * begin and end event-processing calls. Both hooks assert that they run on the display's event
 * dispatch thread.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.Display;

public abstract class DisplayEvent extends Event
{
    public abstract Display getDisplay();

    @Override
    public void beginProcessing()
    {
        assert WindowingSystemCoreProject.nick(isEventDispatchThread());

        super.beginProcessing();

        // The display is told after the base marks this event as being processed.
        getDisplay().beginEventProcessing();
    }

    @Override
    public void endProcessing()
    {
        assert WindowingSystemCoreProject.nick(isEventDispatchThread());

        // The calls run in reverse order of beginProcessing, so the display's processing ends
        // before the base clears this event's processing flag.
        getDisplay().endEventProcessing();

        super.endProcessing();
    }

    final protected boolean isEventDispatchThread()
    {
        return getDisplay().isEventDispatchThread();
    }

    final protected boolean isNativeEventThread()
    {
        return getDisplay().isNativeEventThread();
    }
}
