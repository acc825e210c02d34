/*
 * A popup window for Windows, created on the native event thread with the main application window
 * as its native parent when that window exists. It is always reported as layered. Position and
 * size changes go through the superclass with a true flag. The activation, close, maximize,
 * fullscreen, restore, iconify, move and resize handlers only check the thread.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.graphics.render_commands.SkiaBackendType;
import com.drarovan.projects.Win32WindowingSystemProject;
import com.drarovan.windowing_system.PopupWindowHandle;

class Win32PopupWindowHandle extends Win32TopLevelWindowHandle implements PopupWindowHandle
{
	public Win32PopupWindowHandle(Win32Display display, int x, int y, int width, int height)
	{
		super(display, x, y, width, height);
	}

	@Override
	protected long createWindow(SkiaBackendType renderingApi)
	{
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
		Win32TopLevelWindowHandle mainApplicationWindowHandle =
			mDisplay.getMainApplicationWindowHandle();
		// Without a main application window, the parent passed to native code is 0.
		long parentWindowHandle = (mainApplicationWindowHandle != null) ? mainApplicationWindowHandle
			.getNativeWindowIdOnNativeThread() : 0L;
		long nativeWindowId =
			create(mDisplay.mDisplayData, mX, mY, mWidth, mHeight, parentWindowHandle, renderingApi.ordinal());
		return nativeWindowId;
	}

	private native long create(long displayData,
	int x,
	int y,
	int width,
	int height,
	long parentWindowHandle,
	int renderingApi);

	// Public API

	@Override
	public void setPosition(int x, int y)
	{
		// Every public position and size change passes true to the three- and five-argument forms.
		super.setPosition(x, y, true);
	}

	@Override
	public void setSize(int width, int height)
	{
		super.setSize(width, height, true);
	}

	@Override
	public void setBounds(int x, int y, int width, int height)
	{
		// Position is applied before size, as two separate calls.
		setPosition(x, y);
		setSize(width, height);
	}

	@Override
	public boolean isLayeredWindow()
	{
		return true;
	}

	/**
	 * These overrides replace the inherited handling with a thread assertion and nothing else.
	 */
	@Override
	protected void handleActivatedEvent()
	{
		assert Win32WindowingSystemProject.claes(isNativeEventThread());
	}

	@Override
	protected void handleDeactivatedEvent()
	{
		assert Win32WindowingSystemProject.claes(isNativeEventThread());
	}

	@Override
	protected void handleWindowCloseRequestEvent()
	{
		assert Win32WindowingSystemProject.claes(isNativeEventThread());
	}

	@Override
	protected void handleWindowMaximizedEvent()
	{
		assert Win32WindowingSystemProject.claes(isNativeEventThread());
	}

	@Override
	protected void handleWindowFullscreenEvent()
	{
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
	}

	@Override
	protected void handleWindowRestoredEvent()
	{
		assert Win32WindowingSystemProject.claes(isNativeEventThread());
	}

	@Override
	protected void handleWindowIconifiedEvent()
	{
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
	}

	@Override
	protected void handleWindowMovedEvent(int x, int y)
	{
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
	}

	@Override
	protected void handleWindowResizedEvent(int width, int height)
	{
		assert Win32WindowingSystemProject.nick(isNativeEventThread());
	}

	/**
	 * Always true, so no size is ever treated as differing from the last one sent.
	 */
	@Override
	protected boolean isSizeSameAsLastSentSize(int width, int height)
	{
		return true;
	}
}
