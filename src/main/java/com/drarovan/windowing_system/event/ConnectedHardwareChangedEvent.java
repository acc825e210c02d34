/*
 * Display event holding only the Display given to its constructor, which getDisplay returns for
 * DisplayEvent's begin and end processing hooks.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.Display;

public class ConnectedHardwareChangedEvent extends DisplayEvent
{
    private Display mDisplay;

    public ConnectedHardwareChangedEvent(Display display)
    {
        mDisplay = display;
    }

    @Override
    public Display getDisplay()
    {
        return mDisplay;
    }
}
