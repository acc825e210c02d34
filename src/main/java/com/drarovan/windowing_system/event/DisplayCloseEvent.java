/*
 * Display event whose single field is the constructor's Display, returned by getDisplay so
 * DisplayEvent's processing hooks act on that display.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.Display;

public class DisplayCloseEvent extends DisplayEvent
{
    private Display mDisplay;

    public DisplayCloseEvent(Display display)
    {
        mDisplay = display;
    }

    @Override
    public Display getDisplay()
    {
        return mDisplay;
    }
}
