/*
 * Places a popup at a fixed desired point on a given display, taking the monitor choice and edge
 * clamping from its keep-on-screen base. Whether touch scaling applies is passed in rather than
 * derived from any widget.
 */
package com.drarovan.widget.popup;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.PopupPositioner;

public class SimplePopupPositioner extends KeepOnScreenPopupPositioner {
	public SimplePopupPositioner(
		ApplicationDisplay display,
		long desiredX,
		long desiredY,
		boolean shouldUseTouchScalingFactor
	) {
		assert GuiToolkitCoreProject.nick(display != null);

		mDisplay = display;
		mDesiredX = desiredX;
		mDesiredY = desiredY;
		mShouldUseTouchScalingFactor = shouldUseTouchScalingFactor;
	}

	@Override
	public ApplicationDisplay getDisplayToShowOn() {
		return mDisplay;
	}

	@Override
	public boolean shouldUseTouchScalingFactor() {
		return mShouldUseTouchScalingFactor;
	}

	@Override
	public long getDesiredX() {
		return mDesiredX;
	}

	@Override
	public long getDesiredY() {
		return mDesiredY;
	}

	@Override
	protected boolean isSamePopupPositioner(PopupPositioner o) {
		// Only display identity and the desired point are compared. The cast requires o to be a
		// SimplePopupPositioner.
		SimplePopupPositioner other = (SimplePopupPositioner) o;
		return mDisplay == other.mDisplay && mDesiredX == other.mDesiredX && mDesiredY == other.mDesiredY;
	}

	private final ApplicationDisplay mDisplay;
	private final long mDesiredX;
	private final long mDesiredY;
	private final boolean mShouldUseTouchScalingFactor;
}
