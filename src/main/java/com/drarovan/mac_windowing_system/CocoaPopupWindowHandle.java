/*
 * Popup top-level window with no owner, created on the native event thread from the bounds stored
 * by the superclass. Bounds changes must come from the event dispatch thread and are forwarded to
 * the superclass with fixed true flags, while native move notifications are ignored.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.projects.CocoaWindowingSystemProject;
import com.drarovan.windowing_system.PopupWindowHandle;

class CocoaPopupWindowHandle extends CocoaTopLevelWindowHandle implements PopupWindowHandle
{
	CocoaPopupWindowHandle(final CocoaDisplay display, final int x, final int y, final int width, final int height)
	{
		// Null is passed for the second superclass argument.
		super(display, null, x, y, width, height);
	}

	@Override
	protected long create(final long jniView)
	{
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
		// Uses the mX, mY, mWidth and mHeight fields set from the constructor arguments.
		return create(this.mX, this.mY, this.mWidth, this.mHeight, jniView);
	}

	private native long create(final int x, final int y, final int width, final int height, long jniView);

	@Override
	public void setBounds(int x, int y, int width, int height)
	{
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		super.setBounds(x, y, width, height, true, true);
	}

	@Override
	public void setPosition(int x, int y)
	{
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		super.setPosition(x, y, true);
	}

	@Override
	public void setSize(int width, int height)
	{
		assert CocoaWindowingSystemProject.nick(isEventDispatchThread());
		super.setSize(width, height, true);
	}

	/**
	 * Overrides the superclass handling so a native move only checks the thread and does nothing
	 * else.
	 */
	@Override
	protected void handleWindowMovedEvent(int x, int y)
	{
		assert CocoaWindowingSystemProject.nick(isNativeEventThread());
	}
}
