/*
 * Display event that stores only the Display given to its constructor and returns it from
 * getDisplay, so DisplayEvent's processing hooks act on that display.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.Display;

public class ApplicationActivateEvent extends DisplayEvent
{
    private Display mDisplay;

    public ApplicationActivateEvent(Display display)
    {
        mDisplay = display;
    }

    @Override
    public Display getDisplay()
    {
        return mDisplay;
    }
}
