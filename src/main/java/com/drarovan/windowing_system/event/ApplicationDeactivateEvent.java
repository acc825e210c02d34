/*
 * Display event holding just the Display passed in, which getDisplay returns, so DisplayEvent's
 * begin and end processing calls go to that display.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.Display;

public class ApplicationDeactivateEvent extends DisplayEvent
{
    private Display mDisplay;

    public ApplicationDeactivateEvent(Display display)
    {
        mDisplay = display;
    }

    @Override
    public Display getDisplay()
    {
        return mDisplay;
    }
}
