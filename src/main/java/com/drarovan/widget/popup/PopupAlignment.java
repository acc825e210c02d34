/*
 * Strategies that place a popup along one axis next to a rectangle, each returning the popup's
 * starting coordinate from the rectangle's position and length, the popup's length and an offset.
 * BEFORE and AFTER name each other as fallbacks, so a positioner can flip sides when one overflows
 * the screen.
 */
package com.drarovan.widget.popup;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.Orientation;

public abstract class PopupAlignment {

	public abstract long getPosition(LongRectangle rect, long popupLength, long offset, Orientation orientation);

	/**
	 * Null means no alternative placement, so the positioner only clamps to the screen.
	 */
	public PopupAlignment getFallbackAlignment() {
		return null;
	}

	public static final PopupAlignment BEFORE = new PopupAlignment() {
		@Override
		public long getPosition(LongRectangle rect, long popupLength, long offset, Orientation orientation) {
			// The offset is subtracted, so a positive offset moves the popup further from the
			// rectangle, as it does for AFTER.
			return rect.getPosition(orientation) - popupLength - offset;
		}

		@Override
		public PopupAlignment getFallbackAlignment() {
			return PopupAlignment.AFTER;
		}
	};
	public static final PopupAlignment START_ALIGNED = new PopupAlignment() {
		@Override
		public long getPosition(LongRectangle rect, long popupLength, long offset, Orientation orientation) {
			return rect.getPosition(orientation) + offset;
		}
	};
	public static final PopupAlignment CENTERED = new PopupAlignment() {
		@Override
		public long getPosition(LongRectangle rect, long popupLength, long offset, Orientation orientation) {
			// E.g. position 100, length 200, popup 50, offset 0 gives 100 + 150 / 2 = 175; a popup
			// longer than the rectangle gives a negative half, starting before the rectangle.
			return rect.getPosition(orientation) + (rect.getLength(orientation) - popupLength) / 2 + offset;
		}
	};
	public static final PopupAlignment END_ALIGNED = new PopupAlignment() {
		@Override
		public long getPosition(LongRectangle rect, long popupLength, long offset, Orientation orientation) {
			return rect.getPosition(orientation) + rect.getLength(orientation) - popupLength + offset;
		}
	};
	public static final PopupAlignment AFTER = new PopupAlignment() {
		@Override
		public long getPosition(LongRectangle rect, long popupLength, long offset, Orientation orientation) {
			return rect.getPosition(orientation) + rect.getLength(orientation) + offset;
		}

		@Override
		public PopupAlignment getFallbackAlignment() {
			return PopupAlignment.BEFORE;
		}
	};
}
