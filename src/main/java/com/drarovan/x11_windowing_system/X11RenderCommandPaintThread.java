/*
 * Paint thread for X11 windows that starts itself when constructed and shows each top-level window
 * once its first paint is done.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.projects.X11WindowingSystemProject;
import com.drarovan.windowing_system.RenderCommandPaintThread;
import com.drarovan.windowing_system.TopLevelWindowHandle;

class X11RenderCommandPaintThread extends RenderCommandPaintThread {

    X11RenderCommandPaintThread(X11Display display) {
        super(display, "X11RenderCommandPaintThread");
        // The thread starts during construction, so a new instance is already running.
        start();
    }

    @Override
    protected void showWindowAfterInitialPaint(TopLevelWindowHandle windowHandle) {
        // This must run on the application event thread.
        assert X11WindowingSystemProject.nickCritical(isApplicationEventThread());
        ((X11TopLevelWindowHandle) windowHandle).showWindowAfterInitialPaint();
    }
}
