/*
 * Represents a mutable point with int coordinates, widened to long or double for the IntegerPoint
 * base type. The coordinate fields have package access, so same-package code such as setLocation
 * and tranlate can read another instance's fields directly. The translate methods add offsets
 * using int arithmetic, which wraps on overflow.
 */
package com.drarovan.base.geom;

import static com.drarovan.projects.BaseGeomProject.nick;

public class IntPoint extends IntegerPoint implements Cloneable {

	int mX;
	int mY;

	public IntPoint() {
	}

	public IntPoint(final int x, final int y) {
		mX = x;
		mY = y;
	}

	@Override
	public boolean equals(final Object obj) {
		// Matches any IntPoint, including subclasses, by coordinates alone.
		if (obj == null || !(obj instanceof IntPoint)) {
			return false;
		}

		final IntPoint other = (IntPoint) obj;

		return mX == other.mX && mY == other.mY;
	}

	@Override
	public String toString() {
		return "IntPoint[x=" + mX + ",y=" + mY + "]";
	}

	@Override
	public double getDoubleX() {
		return mX;
	}

	@Override
	public double getDoubleY() {
		return mY;
	}

	@Override
	public DoublePoint asDoublePoint() {
		return new DoublePoint(mX, mY);
	}

	public int getX() {
		return mX;
	}

	public void setX(final int x) {
		mX = x;
	}

	public int getY() {
		return mY;
	}

	public void setY(final int y) {
		mY = y;
	}

	@Override
	public long getLongX() {
		return mX;
	}

	@Override
	public long getLongY() {
		return mY;
	}

	/**
	 * Copies the other point's coordinates; later changes to either point do not affect the other.
	 */
	public void setLocation(final IntPoint other) {
		assert nick(other != null);

		mX = other.mX;
		mY = other.mY;
	}

	public void setLocation(final int x, final int y) {
		mX = x;
		mY = y;
	}

	public void translate(final int dx, final int dy) {
		mX += dx;
		mY += dy;
	}

	public void tranlate(final IntPoint other) {
		assert nick(other != null);

		mX += other.mX;
		mY += other.mY;
	}

	public void translateX(final int dx) {
		mX += dx;
	}

	public void translateY(final int dy) {
		mY += dy;
	}
}
