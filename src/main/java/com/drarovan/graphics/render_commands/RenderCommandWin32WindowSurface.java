/*
 * Window surface bound to a Win32 window handle, kept as a raw long.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.PixelSurface;

public class RenderCommandWin32WindowSurface extends RenderCommandWindowSurface {

	protected RenderCommandWin32WindowSurface(final RenderCommandGraphicsSystem graphicsSystem,
			final PixelSurface pixelSurface, final long hwnd, final boolean allowGpu) {
		super(graphicsSystem, pixelSurface, allowGpu);
		mHwnd = hwnd;
		mAllowGpu = allowGpu;
	}

	public long getHwnd() {
		return mHwnd;
	}
	
	/**
	 * Returns this class's own copy of the flag, which holds the same value that was passed to the
	 * base class.
	 */
	@Override
	public boolean allowGpu() {
		return mAllowGpu;
	}
	
	private final long mHwnd;
	private final boolean mAllowGpu;
}
