/*
 * Immutable value holding a rectangle as x, y, width and height doubles, together with the offset
 * and length of the text range that the rectangle covers. The fields are set once in the
 * constructor and only read afterwards.
 */
package com.drarovan.mac_windowing_system;

/**
 * The answer to the text input system's firstRectForCharacterRange question: the screen
 * rectangle, in native coordinates, of the text range actually covered, with that range.
 */
public class CocoaTextInputFirstRectResult {
	public CocoaTextInputFirstRectResult(
		final double x,
		final double y,
		final double width,
		final double height,
		final int actualOffset,
		final int actualLength
	) {
		mX = x;
		mY = y;
		mWidth = width;
		mHeight = height;
		mActualOffset = actualOffset;
		mActualLength = actualLength;
	}

	public double getX() {
		return mX;
	}

	public double getY() {
		return mY;
	}

	public double getWidth() {
		return mWidth;
	}

	public double getHeight() {
		return mHeight;
	}

	public int getActualOffset() {
		return mActualOffset;
	}

	public int getActualLength() {
		return mActualLength;
	}

	@Override
	public String toString() {
		// Formats the values for display; for example, (10.0,20.0,5.0,14.0) range 3+2 means offset
		// 3 and length 2.
		return "(" + mX + "," + mY + "," + mWidth + "," + mHeight + ") range " + mActualOffset + "+" + mActualLength;
	}

	private final double mX;
	private final double mY;
	private final double mWidth;
	private final double mHeight;
	private final int mActualOffset;
	private final int mActualLength;
}
