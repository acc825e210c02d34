/*
 * Paint event for one window's first paint. It is stamped with the current time and reports that
 * only its own window should be painted.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class InitialWindowPaintEvent extends PaintEvent
{
    private final TopLevelWindowHandle mWindowHandle;

    public InitialWindowPaintEvent(TopLevelWindowHandle windowHandle)
    {
        // The timestamp is taken from System.nanoTime at construction, not from a native event.
        super(windowHandle.getDisplay(), System.nanoTime());

        mWindowHandle = windowHandle;
    }

    @Override
    public boolean isInitialWindowPaint()
    {
        return true;
    }

    public TopLevelWindowHandle getWindowHandle()
    {
        return mWindowHandle;
    }

    @Override
    public boolean shouldPaintWindow(TopLevelWindowHandle windowHandle)
    {
        // Windows are compared by reference, so only this exact handle instance matches.
        return (windowHandle == mWindowHandle);
    }
}
