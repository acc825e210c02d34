/*
 * Window surface for an XCB window. It stores the connection address and window id as raw longs
 * next to the base surface state. The GPU flag is passed straight to the base class.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.PixelSurface;

class RenderCommandXCBWindowSurface extends RenderCommandWindowSurface {

	protected RenderCommandXCBWindowSurface(final RenderCommandGraphicsSystem graphicsSystem, final PixelSurface pixelSurface, final long connectionAddress, final long windowId, final boolean allowGpu) {
		super(graphicsSystem, pixelSurface, allowGpu);
		mConnectionAddress = connectionAddress;
		mWindowId = windowId;
	}

	
	
	public long getConnectionAddress() {
		return mConnectionAddress;
	}

	public long getWindowId() {
		return mWindowId;
	}
	
	private final long mConnectionAddress;
	private final long mWindowId;
}
