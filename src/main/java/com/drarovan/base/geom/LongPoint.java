/*
 * A mutable point with two 64-bit integer coordinates. The in-place mutators (setters,
 * setLocation, translate, negate) change this instance. The arithmetic methods (getNegated, add,
 * subtract, multiply, divide) return a new LongPoint and leave this one unchanged. The double
 * accessors widen the long fields, so coordinates beyond 2^53 in magnitude can lose precision.
 */
package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

public class LongPoint extends IntegerPoint implements Cloneable
{
    /**
     * Package-private, so other classes in this package may read and write the coordinates
     * directly; the no-argument constructor leaves both at 0.
     */
    long mX;
    long mY;

    /**
     * Create a Point at 0, 0.
     */
    public LongPoint()
    {
    }

    /**
     * Create a Point using x and y values.
     *
     * @param x
     *            x value.
     * @param y
     *            y value.
     */
    public LongPoint(final long x, final long y)
    {
        mX = x;
        mY = y;
    }

    @Override
    public boolean equals(final Object obj)
    {
        if (obj == null || !(obj instanceof LongPoint))
            return false;

        final LongPoint other = (LongPoint) obj;
        // A subclass instance with the same coordinates also compares equal, because the check is
        // instanceof rather than an exact class match.
        return mX == other.mX && mY == other.mY;
    }

    /**
     * This overload is chosen at compile time whenever the argument's static type is LongPoint;
     * unlike equals(Object), a null argument reaches other.mX and throws NullPointerException.
     */
    public boolean equals(final LongPoint other)
    {
        assert BaseGeomProject.nick(other != null);

        return mX == other.mX && mY == other.mY;
    }

    @Override
    public String toString()
    {
        return "LongPoint" + "[x=" + mX + ",y=" + mY + "]";
    }

    @Override
    public double getDoubleX()
    {
        return mX;
    }

    @Override
    public double getDoubleY()
    {
        return mY;
    }

    @Override
    public DoublePoint asDoublePoint()
    {
        return new DoublePoint(mX, mY);
    }

    public long getCoord(final Orientation orientation)
    {
        assert BaseGeomProject.nick(orientation != null);

        // Every orientation other than HORIZONTAL yields the y coordinate.
        return orientation == Orientation.HORIZONTAL ? mX : mY;
    }

    public long getX()
    {
        return mX;
    }

    public void setX(final long x)
    {
        mX = x;
    }

    public long getY()
    {
        return mY;
    }

    public void setY(final long y)
    {
        mY = y;
    }

    @Override
    public long getLongX()
    {
        return mX;
    }

    @Override
    public long getLongY()
    {
        return mY;
    }

    public void setLocation(final LongPoint other)
    {
        assert BaseGeomProject.nick(other != null);

        mX = other.mX;
        mY = other.mY;
    }

    public void setLocation(final long x, final long y)
    {
        mX = x;
        mY = y;
    }

    public void translate(final long c, final Orientation orientation)
    {
        // A null orientation throws NullPointerException here; any non-horizontal orientation
        // moves y.
        if (orientation.isHorizontal())
            mX += c;
        else
            mY += c;
    }

    public void translate(final long dx, final long dy)
    {
        mX += dx;
        mY += dy;
    }

    public void translate(final LongPoint other)
    {
        assert BaseGeomProject.nick(other != null);

        mX += other.mX;
        mY += other.mY;
    }

    public void translateX(final long dx)
    {
        mX += dx;
    }

    public void translateY(final long dy)
    {
        mY += dy;
    }

    public void negate()
    {
        // Two's complement negation leaves Long.MIN_VALUE unchanged, since its positive
        // counterpart does not fit in a long.
        mX = -mX;
        mY = -mY;
    }

    public LongPoint getNegated()
    {
        return new LongPoint(-mX, -mY);
    }

    public LongPoint add(final long dx, final long dy)
    {
        return new LongPoint(mX + dx, mY + dy);
    }

    public final LongPoint add(final LongPoint point)
    {
        return new LongPoint(mX + point.mX, mY + point.mY);
    }

    public LongPoint subtract(final long dx, final long dy)
    {
        return new LongPoint(mX - dx, mY - dy);
    }

    public final LongPoint subtract(final LongPoint point)
    {
        return new LongPoint(mX - point.mX, mY - point.mY);
    }

    public LongPoint multiply(final long m)
    {
        // Overflow wraps silently; no range check is made.
        return new LongPoint(mX * m, mY * m);
    }

    public LongPoint divide(final long m)
    {
        // Long division truncates toward zero, e.g. (-7, 5) divided by 2 gives (-3, 2); m == 0
        // throws ArithmeticException.
        return new LongPoint(mX / m, mY / m);
    }

}
