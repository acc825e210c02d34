/*
 * Paint thread that starts itself in its constructor and, after a window's first paint, asks the
 * Cocoa window handle to show it.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.RenderCommandPaintThread;
import com.drarovan.windowing_system.TopLevelWindowHandle;

class CocoaRenderCommandPaintThread extends RenderCommandPaintThread
{
	CocoaRenderCommandPaintThread(CocoaDisplay display)
	{
		super(display, "CocoaRenderCommandPaintThread");
		start();
	}

	@Override
	protected void showWindowAfterInitialPaint(TopLevelWindowHandle windowHandle)
	{
		// Must run on the application event thread; the cast means only Cocoa window handles may
		// be passed.
		assert CocoaWindowingSystemProject.nick(isApplicationEventThread());
		((CocoaTopLevelWindowHandle) windowHandle).showWindowAfterInitialPaint();
	}
}
