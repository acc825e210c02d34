/*
 * Keeps a popup at a desired screen point, moved only as far as needed to stay on the monitor
 * closest to that point. Subclasses supply the point through getDesiredX and getDesiredY.
 * getPopupPosition reads it twice: once to choose the monitor and once to clamp the popup inside
 * that monitor's bounds.
 */
package com.drarovan.widget.popup;

import com.drarovan.base.geom.LongPoint;
import com.drarovan.base.geom.LongSize;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ApplicationDisplay;
import com.drarovan.widget.base.PopupPositioner;
import com.drarovan.widget.base.PopupWindowWidget;
import com.drarovan.widget.prefs.monitors.MonitorConfiguration;

public abstract class KeepOnScreenPopupPositioner extends PopupPositioner {
	@Override
	public MonitorConfiguration getMonitorConfigurationToShowOn() {
		ApplicationDisplay display = getDisplayToShowOn();
		assert GuiToolkitCoreProject.nick(display != null);
		long desiredX = getDesiredX();
		long desiredY = getDesiredY();
		// The monitor is chosen from the desired point alone, not from the popup's size, so a
		// popup near a monitor seam lands on whichever monitor is closest to its top-left corner.
		MonitorConfiguration ret = display.getMonitorPreferences().getMonitorConfigurationClosestToPosition(
				desiredX,
				desiredY
		);
		assert GuiToolkitCoreProject.nick(ret != null);
		return ret;
	}

	public abstract long getDesiredX();

	public abstract long getDesiredY();

	@Override
	public LongPoint getPopupPosition(LongSize expectedSize) {
		PopupWindowWidget popupWidget = getPopupWidget();

		long desiredX = getDesiredX();
		long desiredY = getDesiredY();

		MonitorConfiguration screen = getMonitorConfigurationToShowOn();
		popupWidget.setMonitorConfiguration(screen);

		// Clamps to [left edge, right edge minus popup width], e.g. a monitor at x 0 width 1920,
		// popup width 300 and desired x 1800 give an upper bound of 1620, so x becomes 1620. If
		// the popup is wider than the monitor, Math.max makes both bounds the left edge.
		long x = MathUtils.pinToRange(desiredX,
				screen.getX(),
				Math.max(screen.getX(), screen.getX() + screen.getWidthInPixels() - expectedSize.getWidth())
		);

		long y = Math.round(MathUtils.pinToRange(desiredY,
				screen.getY(),
				Math.max(screen.getY(), screen.getY() + screen.getHeightInPixels() - expectedSize.getHeight())
		));

		return new LongPoint(x, y);
	}
}
