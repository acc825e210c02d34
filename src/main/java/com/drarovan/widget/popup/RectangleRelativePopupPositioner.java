/*
 * Positions a popup against a rectangle that subclasses supply in screen coordinates, handling
 * each axis on its own. The monitor is picked by the rectangle's area. The popup is placed by the
 * axis alignment and offset, tried again with the alignment's fallback if it overflows that
 * monitor, and finally clamped into the monitor's bounds.
 */
package com.drarovan.widget.popup;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.geom.Orientation;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.PopupPositioner;
import com.drarovan.widget.base.PopupWindowWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;

/**
 * Abstract base class for popup positioners that are positioned relative to a rectangle
 */
public abstract class RectangleRelativePopupPositioner extends PopupPositioner {
	/**
	 * Both alignments must be non-null, because getPopupPosition calls getPosition on them without
	 * checking.
	 */
	public RectangleRelativePopupPositioner(
		PopupAlignment horizAlignment,
		PopupAlignment vertAlignment,
		long offsetX,
		long offsetY
	) {
		mHorizAlignment = horizAlignment;
		mVertAlignment = vertAlignment;
		mOffsetX = offsetX;
		mOffsetY = offsetY;
	}

	public PopupAlignment getHorizAlignment() {
		return mHorizAlignment;
	}

	public PopupAlignment getVertAlignment() {
		return mVertAlignment;
	}

	public long getOffsetX() {
		return mOffsetX;
	}

	public long getOffsetY() {
		return mOffsetY;
	}

	/**
	 * Determines if the offsets in this class are denominated in device-independent pixels, or hardware pixels.
	 *
	 * @return true, if offsets are denominated in device-independent pixels. false, if they're hardware pixels.
	 */
	public boolean areOffsetsInDips() {
		// Subclasses return false to pass offsets through unchanged, as the widget pixel-relative
		// positioner does.
		return true;
	}

	@Override
	public MonitorConfiguration getMonitorConfigurationToShowOn() {
		ApplicationDisplay display = getDisplayToShowOn();
		assert GuiToolkitCoreProject.nick(display != null);
		LongRectangle rect = getRectangle();
		MonitorConfiguration ret = display.getMonitorPreferences().getMostAppropriateMonitorConfigurationForArea(
				(int) rect.getX(),
				(int) rect.getY(),
				(int) rect.getWidth(),
				(int) rect.getHeight()
		);
		assert GuiToolkitCoreProject.nick(ret != null);
		return ret;
	}

	/**
	 * Returns the rectangle (in hardware pixels) the popup should align to in screen coordinates.
	 */
	public abstract LongRectangle getRectangle();

	@Override
	public LongPoint getPopupPosition(LongSize expectedSize) {
		PopupWindowWidget popupWidget = getPopupWidget();

		LongRectangle rect = getRectangle();

		MonitorConfiguration screen = getMonitorConfigurationToShowOn();
		assert GuiToolkitCoreProject.nick(screen != null);

		popupWidget.setMonitorConfiguration(screen);

		long x;
		long popupWidth = expectedSize.getWidth();
		// Offsets are converted with the popup widget's dipToPixel only after its monitor
		// configuration has been set above.
		long offsetX = areOffsetsInDips() ? popupWidget.dipToPixel(mOffsetX) : mOffsetX;
		long offsetY = areOffsetsInDips() ? popupWidget.dipToPixel(mOffsetY) : mOffsetY;
		x = mHorizAlignment.getPosition(
				rect,
				popupWidth,
				offsetX,
				Orientation.HORIZONTAL
		);

		// E.g. monitor x 0 width 1920, rectangle x 1800 width 100, AFTER, popup 200, offset 0: x =
		// 1900 overflows at 2100, so BEFORE gives 1600, which fits. The fallback result is kept
		// even if it also overflows, and is then clamped.
		if (x < screen.getX() || x + popupWidth > screen.getX() + screen.getWidthInPixels()) {
			PopupAlignment fallbackAlignment = mHorizAlignment.getFallbackAlignment();
			if (fallbackAlignment != null) {
				x = fallbackAlignment.getPosition(
						rect,
						popupWidth,
						offsetX,
						Orientation.HORIZONTAL
				);
			}
			// A popup off the left edge is pinned to it. One overflowing the right edge is moved
			// to end at it, but never left of the monitor's start when it is wider than the
			// monitor.
			if (x < screen.getX()) {
				x = screen.getX();
			} else if (x + popupWidth > screen.getX() + screen.getWidthInPixels()) {
				x = Math.max(screen.getX(), screen.getX() + screen.getWidthInPixels() - popupWidth);
			}
		}

		long y;
		long popupHeight = expectedSize.getHeight();
		y = mVertAlignment.getPosition(
				rect,
				popupHeight,
				offsetY,
				Orientation.VERTICAL
		);

		// Same fallback-then-clamp sequence as the horizontal axis, using the monitor's vertical
		// bounds.
		if (y < screen.getY() || y + popupHeight > screen.getY() + screen.getHeightInPixels()) {
			PopupAlignment fallbackAlignment = mVertAlignment.getFallbackAlignment();
			if (fallbackAlignment != null) {
				y = fallbackAlignment.getPosition(
						rect,
						popupHeight,
						offsetY,
						Orientation.VERTICAL
				);
			}
			if (y < screen.getY()) {
				y = screen.getY();
			} else if (y + popupHeight > screen.getY() + screen.getHeightInPixels()) {
				y = Math.max(screen.getY(), screen.getY() + screen.getHeightInPixels() - popupHeight);
			}
		}

		return new LongPoint(x, y);
	}

	/**
	 * Alignments are compared by identity, so the shared constants match. The cast throws
	 * ClassCastException if o is not this type.
	 */
	@Override
	protected boolean isSamePopupPositioner(PopupPositioner o) {
		RectangleRelativePopupPositioner other = (RectangleRelativePopupPositioner) o;
		return mHorizAlignment == other.mHorizAlignment && mVertAlignment == other.mVertAlignment &&
				mOffsetX == other.mOffsetX && mOffsetY == other.mOffsetY;
	}

	private final PopupAlignment mHorizAlignment;
	private final PopupAlignment mVertAlignment;
	private final long mOffsetX;
	private final long mOffsetY;
}
