/*
 * Display event whose only state is the constructor's Display, returned by getDisplay for
 * DisplayEvent's begin and end processing hooks.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.Display;

public class ApplicationHideEvent extends DisplayEvent
{
    private Display mDisplay;

    public ApplicationHideEvent(Display display)
    {
        mDisplay = display;
    }

    @Override
    public Display getDisplay()
    {
        return mDisplay;
    }
}
