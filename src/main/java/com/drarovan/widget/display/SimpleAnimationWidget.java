/*
 * Drives per-frame animation while the widget is shown. A window paint hook passes updateAnimation
 * the frame time and the time since the last repaint, and repaints when updateAnimation returns
 * true. Hiding the widget uninstalls the hook.
 */
package com.drarovan.widget.display;

import com.drarovan.widget.base.FramePaintContext;
import com.drarovan.widget.base.InstalledPaintHook;
import com.drarovan.widget.display.iface.ISimpleAnimationWidget;

public abstract class SimpleAnimationWidget extends SimpleAnimationWidgetBase implements ISimpleAnimationWidget {
	protected SimpleAnimationWidget() {
	}
	
	protected final void initSimpleAnimationWidget() {
		super.initWidget();
		initSimpleAnimationWidgetProperties();
	}
	
	@Override
	protected void isShownChanged(boolean oldValue) {
		super.isShownChanged(oldValue);
		
		updateBlinkTimerTask();
	}
	
	protected abstract boolean updateAnimation(long systemMsTime, long timeDeltaMs);
	
	private InstalledPaintHook mAboutToPaintHook;
	
	private long mLastPaintTime;
	
	private void updateBlinkTimerTask() {
		if(isShown()) {
			// The null check keeps a single hook installed, however often the shown state changes.
			if(mAboutToPaintHook == null) {
				mAboutToPaintHook = InstalledPaintHook.installWindowHook((FramePaintContext context) -> {
					long systemMsTime = context.getSystemMsTime();
					long timeDeltaMs = systemMsTime - mLastPaintTime;
					// The delta is forced to 0 on the first frame and after a gap of over 10 s.
					// For example, a last paint at 1000 ms and a frame at 12500 ms give 0 instead
					// of 11500.
					if(timeDeltaMs > 10 * 1000 || mLastPaintTime == 0) {
						timeDeltaMs = 0;
					}
					if(updateAnimation(systemMsTime, timeDeltaMs)) {
						repaint();
						// The time advances only when a repaint happens, so the delta keeps
						// growing across frames where updateAnimation returned false.
						mLastPaintTime = systemMsTime;
					}
				}, this);
			}
		} else {
			if(mAboutToPaintHook != null) {
				mAboutToPaintHook.uninstall();
				mAboutToPaintHook = null;
			}
		}
	}
}
