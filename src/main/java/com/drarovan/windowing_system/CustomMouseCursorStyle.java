/*
 * Named custom cursor style whose hotspot coordinates are looked up once from CursorHotspots by
 * that name at construction, then kept.
 */
package com.drarovan.windowing_system;

import com.drarovan.base.cursor.CursorHotspots;

public class CustomMouseCursorStyle extends MouseCursorStyle {
	private final double mHotSpotX;
	private final double mHotSpotY;

	public CustomMouseCursorStyle(String customName) {
		super(customName);

		mHotSpotX = CursorHotspots.getX(customName);
		mHotSpotY = CursorHotspots.getY(customName);
	}

	public double getHotSpotX() {
		return mHotSpotX;
	}
	public double getHotSpotY() {
		return mHotSpotY;
	}
}
