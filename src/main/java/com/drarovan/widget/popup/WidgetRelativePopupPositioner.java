/*
 * Anchors a popup to a widget's visible area, converted to screen coordinates, for the
 * rectangle-based placement. The display comes from the widget and touch scaling from its
 * top-level widget. Popups need the widget to be shown. Tooltips also need the inherited check to
 * pass and, when the top level is a window, an activated window with a handle that is not
 * minimized.
 */
package com.drarovan.widget.popup;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.PopupPositioner;
import com.drarovan.widget.base.TopLevelWidget;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.base.WindowWidget;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;

public class WidgetRelativePopupPositioner extends RectangleRelativePopupPositioner {
	public WidgetRelativePopupPositioner(
		Widget widget,
		PopupAlignment horizAlignment,
		PopupAlignment vertAlignment,
		long offsetX,
		long offsetY
	) {
		super(horizAlignment, vertAlignment, offsetX, offsetY);
		mWidget = widget;
	}

	public WidgetRelativePopupPositioner(
		Widget widget,
		PopupAlignment horizAlignment,
		PopupAlignment vertAlignment
	) {
		this(widget, horizAlignment, vertAlignment, 0, 0);
	}

	public WidgetRelativePopupPositioner(Widget widget, long offsetX, long offsetY) {
		// Both axes start-aligned place the popup at the visible area's top-left corner plus the
		// offsets.
		this(widget, PopupAlignment.START_ALIGNED, PopupAlignment.START_ALIGNED, offsetX, offsetY);
	}

	@Override
	public ApplicationDisplay getDisplayToShowOn() {
		return mWidget.getDisplay();
	}

	@Override
	public boolean shouldUseTouchScalingFactor() {
		TopLevelWidget topLevelWidget = mWidget.getTopLevelWidget();
		assert GuiToolkitCoreProject.nick(topLevelWidget != null);
		// With assertions disabled, a missing top-level widget yields false instead of failing.
		return topLevelWidget != null ? topLevelWidget.isInTouchMode() : false;
	}

	@Override
	public LongRectangle getRectangle() {
		assert GuiToolkitCoreProject.nick(mWidget.isShown());
		LongPoint posOnScreen = mWidget.getPositionOnScreen();
		// The visible area is shifted by the widget's screen position, e.g. area at (5, 10) with
		// the widget at (200, 300) becomes (205, 310).
		LongRectangle rect = mWidget.getVisibleArea();
		rect.setX(rect.getX() + posOnScreen.getX());
		rect.setY(rect.getY() + posOnScreen.getY());
		return rect;
	}

	public Widget getWidget() {
		return mWidget;
	}

	@Override
	public boolean canShowPopup() {
		if (!mWidget.isShown()) {
			return false;
		}

		return true;
	}

	@Override
	public boolean canShowTooltip() {
		if (!super.canShowTooltip()) {
			return false;
		}

		TopLevelWidget topLevelWidget = mWidget.getTopLevelWidget();
		assert GuiToolkitCoreProject.nick(topLevelWidget != null);

		// Only WindowWidget top levels get the activation, handle and minimized checks; any other
		// top level passes once the inherited check does.
		if (topLevelWidget instanceof WindowWidget) {
			WindowWidget window = (WindowWidget) topLevelWidget;
			if (!window.isActivated()) {
				return false;
			}

			TitledWindowHandle windowHandle = window.getWindowHandle();
			assert GuiToolkitCoreProject.nick(windowHandle != null);
			if (windowHandle == null) {
				return false;
			}

			if (window.getWindowState() == WindowState.MINIMIZED) {
				return false;
			}
		}

		return true;
	}

	@Override
	protected boolean isSamePopupPositioner(PopupPositioner o) {
		WidgetRelativePopupPositioner other = (WidgetRelativePopupPositioner) o;
		// Positioners match only for the same widget instance and equal alignments and offsets.
		return mWidget == other.mWidget && super.isSamePopupPositioner(o);
	}

	private final Widget mWidget;
}
