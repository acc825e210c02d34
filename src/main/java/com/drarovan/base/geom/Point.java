package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

/**
 * A 2-D coordinate point. Always used with primitive X and Y values. The Point
 * class is abstract to allow Point instances with different internal storage.
 */
public abstract class Point
{
    abstract public double getDoubleX();

    abstract public double getDoubleY();

    public final double getDoubleCoord(final Orientation orientation)
    {
        assert BaseGeomProject.nick(orientation != null);
        // HORIZONTAL selects X; VERTICAL selects Y.
        return (orientation == Orientation.HORIZONTAL ? getDoubleX() : getDoubleY());
    }

    /**
     * A shortcut for creating a new LongPoint instance and assigning it the rounded
     * value of this point.
     */
    public LongPoint roundToLongPoint()
    {
        // Math.round rounds halves up: 2.5 gives 3, -2.5 gives -2; NaN gives 0.
        long x = Math.round(getDoubleX());
        long y = Math.round(getDoubleY());
        return new LongPoint(x, y);
    }

    /**
     * A shortcut for creating a new DoublePoint instance and assigning it the value
     * of this point.
     */
    abstract public DoublePoint asDoublePoint();

    public double getDistanceFrom(final Point other)
    {
        assert BaseGeomProject.nick(other != null);

        double x2 = other.getDoubleX();
        double y2 = other.getDoubleY();

        double dx = x2 - getDoubleX();
        double dy = y2 - getDoubleY();

        // Euclidean distance: from (0,0) to (3,4) it is 5.
        return Math.sqrt(dx * dx + dy * dy);
    }

    public double getAngleTo(final Point other)
    {
        assert BaseGeomProject.nick(other != null);

        double dx = other.getDoubleX() - getDoubleX();
        double dy = other.getDoubleY() - getDoubleY();

        // Radians in [-π, π], measured from the positive X axis; atan2 takes dy first.
        return Math.atan2(dy, dx);
    }

    @Override
    public int hashCode()
    {
        // 0.0 and -0.0 have different bits and so hash differently.
        long bits = Double.doubleToLongBits(getDoubleX());
        bits ^= (Double.doubleToLongBits(getDoubleY()) * 31L);
        return (((int) bits) ^ ((int) (bits >> 32)));
    }

    public static double distance(double x1, double y1, double x2, double y2)
    {
        final double dx = x2 - x1;
        final double dy = y2 - y1;

        return Math.sqrt(dx * dx + dy * dy);
    }
}
