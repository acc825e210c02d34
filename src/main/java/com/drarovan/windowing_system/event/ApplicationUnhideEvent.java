/*
 * Display event that keeps the Display given at construction and returns it from getDisplay, so
 * DisplayEvent's processing hooks use it.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.Display;

public class ApplicationUnhideEvent extends DisplayEvent
{
    private Display mDisplay;

    public ApplicationUnhideEvent(Display display)
    {
        mDisplay = display;
    }

    @Override
    public Display getDisplay()
    {
        return mDisplay;
    }
}
