/*
 * Holds a 2D point as two float fields. Setters and translate methods change it in place, while
 * add, subtract and getNegated return new FloatPoint objects. The coordinates are widened to
 * double for the Point accessors and asDoublePoint. The fields are package-visible, so other
 * classes in this package, such as DoubleRectangle, read them directly.
 */
package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

/**
 * A point in 2d space. Each coordinate is specified by a single precision floating point number.
 */
public class FloatPoint extends Point implements Cloneable {

    public FloatPoint() {
        // mX and mY remain initialized at zero
    }

    public FloatPoint(float x, float y) {
        mX = x;
        mY = y;
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Any FloatPoint, subclass instances included, is compared by exact float equality of both
        // coordinates; any other type is unequal, even a Point with the same values. Because == is
        // used on floats, 0.0f and -0.0f compare equal, and a point holding NaN is not equal to
        // itself.
        if ((obj == null) || (obj instanceof FloatPoint == false)) {
            return false;
        }
        final FloatPoint other = (FloatPoint) obj;
        return ((mX == other.mX) && (mY == other.mY));
    }

    /**
     * This overload is chosen at compile time when the argument's static type is FloatPoint; the
     * argument must not be null.
     */
    public boolean equals(FloatPoint obj) {
        assert BaseGeomProject.nick(obj != null);
        return ((mX == obj.mX) && (mY == obj.mY));
    }

    /*
     * (non-Javadoc)
     *
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        return "FloatPoint[x=" + mX + ",y=" + mY + "]";
    }

    @Override
    public double getDoubleX() {
        return mX;
    }

    @Override
    public double getDoubleY() {
        return mY;
    }

    /*
     * (non-Javadoc)
     *
     * @see com.drarovan.base.geom.Point#asDoublePoint()
     */
    @Override
    public DoublePoint asDoublePoint() {
        return new DoublePoint(mX, mY);
    }

    /**
     * Get float coord for the given orientation.
     *
     * @param orientation Orientation which can not be null.
     */
    public float getCoord(Orientation orientation) {
        assert (BaseGeomProject.nick(orientation != null));
        // Only HORIZONTAL selects x; every other orientation value yields y.
        return (orientation == Orientation.HORIZONTAL) ? mX : mY;
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }

    public float getY() {
        return mY;
    }

    public void setY(float y) {
        mY = y;
    }

    public void setLocation(FloatPoint eval) {
        assert (BaseGeomProject.nick(eval != null));
        mX = eval.mX;
        mY = eval.mY;
    }

    public void setLocation(float x, float y) {
        mX = x;
        mY = y;
    }

    /**
     * Moves along one axis only, the one chosen by the orientation.
     */
    public void translate(float dl, Orientation o) {
        if (o.isHorizontal()) {
            mX += dl;
        } else {
            mY += dl;
        }
    }

    public void translate(float x, float y) {
        mX += x;
        mY += y;
    }

    /**
     * Adds the other point's coordinates in place, like translate(float, float).
     */
    public void tranlate(FloatPoint item) {
        assert (BaseGeomProject.nick(item != null));
        mX += item.mX;
        mY += item.mY;
    }

    public void translateX(float x) {
        mX += x;
    }

    public void translateY(float y) {
        mY += y;
    }

    public void negate() {
        mX = -mX;
        mY = -mY;
    }

    public FloatPoint getNegated() {
        return new FloatPoint(-mX, -mY);
    }

    public FloatPoint add(float x, float y) {
        return new FloatPoint(mX + x, mY + y);
    }

    /**
     * Casts the argument to FloatPoint, so any other Point subtype fails with ClassCastException;
     * subtract(Point) works the same way.
     */
    public FloatPoint add(Point v1) {
        return add((FloatPoint) v1);
    }

    public final FloatPoint add(FloatPoint v1) {
        return new FloatPoint(mX + v1.mX, mY + v1.mY);
    }

    public FloatPoint subtract(float x, float y) {
        return new FloatPoint(mX - x, mY - y);
    }

    public FloatPoint subtract(Point v1) {
        return subtract((FloatPoint) v1);
    }

    public final FloatPoint subtract(FloatPoint v1) {
        return new FloatPoint(mX - v1.mX, mY - v1.mY);
    }

    // ----- data -----

    float mX = 0.0f;

    float mY = 0.0f;

}
