package com.drarovan.windowing_system;

import com.drarovan.base.geom.IntSize;
import com.drarovan.base.geom.LongRectangle;
import com.drarovan.base.geom.LongSize;

/**
 * A window.
 * <p>
 * Windows are owned by a {@linkplain Display}.
 * </p>
 */
public interface WindowHandle {

	void dispose();

	/**
	 * Returns the {@link Display} this window is on.
	 */
	Display getDisplay();

	boolean isEventDispatchThread();

	boolean isNativeEventThread();

	boolean isVisible();

	void setIsVisible(boolean visibleOrNotForThatMatter);

	/**
	 * By default, shown means visible. Implementations may override this to tell the two apart.
	 */
	default boolean isShown() {
		return isVisible();
	}

	int getX();

	int getY();

	int getWidth();

	int getHeight();

	IntSize getSize();

	/**
	 * By default, no quantization happens. getQuantizedSize returns its argument unchanged, and
	 * getQuantizedBounds wraps the given values as they are.
	 */
	default boolean wantsToQuantizeSizeOrBounds() {
		return false;
	}

	default LongSize getQuantizedSize(final LongSize size) {
		return size;
	}

	default LongRectangle getQuantizedBounds(final long x, final long y, final long width, final long height) {
		return new LongRectangle(x, y, width, height);
	}

	long getNativeWindowId();

	void moveMouseCursorTo(double x, double y);

	MouseCursorStyle getMouseCursorStyle();

	void setMouseCursorStyle(MouseCursorStyle style, int hotspotX, int hotSpotY);

	/**
	 * Callers must allow for null, since implementations that don't override this report no
	 * screen.
	 */
	default Screen getScreen() {
		return null; // the default implementation returns null
	}
}
