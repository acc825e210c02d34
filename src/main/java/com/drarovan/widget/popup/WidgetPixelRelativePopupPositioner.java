package com.drarovan.widget.popup;

import com.drarovan.widget.base.Widget;

/**
 * Pops up relative to a given widget, treating the offsets given as specified in hardware pixels.
 */
public class WidgetPixelRelativePopupPositioner extends WidgetRelativePopupPositioner {
	/**
	 * Offsets are hardware pixels, so RectangleRelativePopupPositioner applies them without
	 * dipToPixel.
	 */
	public WidgetPixelRelativePopupPositioner(
		Widget widget,
		PopupAlignment horizAlignment,
		PopupAlignment vertAlignment,
		long offsetX,
		long offsetY
	) {
		super(widget, horizAlignment, vertAlignment, offsetX, offsetY);
	}

	public WidgetPixelRelativePopupPositioner(
		Widget widget,
		PopupAlignment horizAlignment,
		PopupAlignment vertAlignment
	) {
		super(widget, horizAlignment, vertAlignment);
	}

	public WidgetPixelRelativePopupPositioner(Widget widget, long offsetX, long offsetY) {
		super(widget, offsetX, offsetY);
	}

	/**
	 * This override is the only difference from the parent class.
	 */
	@Override
	public boolean areOffsetsInDips() {
		return false;
	}
}
