/*
 * Binds the render command paint thread to the dummy display and starts it on construction. When a
 * window's initial paint is done, it tells the dummy window handle to mark itself shown.
 */
package com.drarovan.dummy_windowing_system;

import com.drarovan.windowing_system.RenderCommandPaintThread;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Executes the render commands of a DummyDisplay's paint events.
 */
class DummyPaintThread extends RenderCommandPaintThread {

    DummyPaintThread(DummyDisplay display) {
        super(display, "DummyRenderCommandPaintThread");
        start();
    }

    @Override
    protected void showWindowAfterInitialPaint(TopLevelWindowHandle windowHandle) {
        ((DummyTopLevelWindowHandle) windowHandle).showWindowAfterInitialPaint();
    }
}
