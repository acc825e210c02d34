/*
 * Holds a mutable point with double coordinates and finds where two segments cross.
 * getLineIntersection intersects the infinite lines through both segments. It keeps the point only
 * if its distances to each segment's two ends add up to that segment's length within 0.01;
 * otherwise, or for parallel or zero-length input, it yields null. The Line overload forwards each
 * line's end points.
 */
package com.drarovan.base.geom;

import static com.drarovan.projects.BaseGeomProject.nick;
import static java.lang.Math.abs;
import static java.lang.Math.sqrt;

public class DoublePoint extends Point implements Cloneable
{
    public static DoublePoint getLineIntersection(Point p1, Point p2, Point p3, Point p4)
    {
        double xD1 = p2.getDoubleX() - p1.getDoubleX();
        double xD2 = p4.getDoubleX() - p3.getDoubleX();
        double yD1 = p2.getDoubleY() - p1.getDoubleY();
        double yD2 = p4.getDoubleY() - p3.getDoubleY();
        double xD3 = p1.getDoubleX() - p3.getDoubleX();
        double yD3 = p1.getDoubleY() - p3.getDoubleY();

        double len1 = sqrt(xD1 * xD1 + yD1 * yD1);
        double len2 = sqrt(xD2 * xD2 + yD2 * yD2);

        double dot = (xD1 * xD2 + yD1 * yD2);
        // deg is the cosine of the angle between the segments. Exactly ±1 counts as parallel.
        double deg = dot / (len1 * len2);

        if (abs(deg) == 1) //parallel
            return null;

        DoublePoint pt = new DoublePoint(0, 0);

        double div = yD2 * xD1 - xD2 * yD1;
        if (div == 0) //parallel or zero-length
            return null;
        // ua is where the crossing lies along the first segment, as a fraction of the way from p1
        // to p2.
        double ua = (xD2 * yD3 - yD2 * xD3) / div;
        double ub = (xD1 * yD3 - yD1 * xD3) / div;

        // For example, (0,0)-(2,2) against (0,2)-(2,0) gives div = -8 and ua = 0.5, so the point
        // is (1,1).
        pt.setX(p1.getDoubleX() + ua * xD1);
        pt.setY(p1.getDoubleY() + ua * yD1);
        // The difference variables are reused for the distances from the crossing to each end.
        // Their sum equals the segment length only when the crossing lies on the segment, and it
        // grows once the crossing falls beyond an end.
        xD1 = pt.getDoubleX() - p1.getDoubleX();
        xD2 = pt.getDoubleX() - p2.getDoubleX();
        yD1 = pt.getDoubleY() - p1.getDoubleY();
        yD2 = pt.getDoubleY() - p2.getDoubleY();
        double segmentLen1 = sqrt(xD1 * xD1 + yD1 * yD1) + sqrt(xD2 * xD2 + yD2 * yD2);

        xD1 = pt.getDoubleX() - p3.getDoubleX();
        xD2 = pt.getDoubleX() - p4.getDoubleX();
        yD1 = pt.getDoubleY() - p3.getDoubleY();
        yD2 = pt.getDoubleY() - p4.getDoubleY();
        double segmentLen2 = sqrt(xD1 * xD1 + yD1 * yD1) + sqrt(xD2 * xD2 + yD2 * yD2);

        // The 0.01 tolerance is absolute, in coordinate units, whatever the segment size.
        if (abs(len1 - segmentLen1) > 0.01 || abs(len2 - segmentLen2) > 0.01)
            return null;

        return pt;
    }

    public static DoublePoint getLineIntersection(Line line1, Line line2)
    {
        assert nick (line1 != null);
        assert nick (line2 != null);

        return getLineIntersection(line1.getDoublePoint1(), line1.getDoublePoint2(),
                line2.getDoublePoint1(), line2.getDoublePoint2());
    }

    /**
     * Starts at (0, 0), the default field values.
     */
    public DoublePoint()
    {
    }

    public DoublePoint(double x, double y)
    {
        mX = x;
        mY = y;
    }

    /**
     * Compares both coordinates exactly; only another DoublePoint can be equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (obj == null || !(obj instanceof DoublePoint))
            return false;

        DoublePoint o = (DoublePoint) obj;
        return mX == o.mX && mY == o.mY;
    }

    @Override
    public String toString()
    {
        return "DoublePoint[x=" + mX + ",y=" + mY + "]";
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

    /**
     * Returns this same instance, so changes made through the result move this point.
     */
    @Override
    public DoublePoint asDoublePoint()
    {
        return this;
    }

    public double getX()
    {
        return mX;
    }

    public void setX(double x)
    {
        mX = x;
    }

    public double getY()
    {
        return mY;
    }

    public void setY(double y)
    {
        mY = y;
    }

    public void setLocation(DoublePoint other)
    {
        assert nick (other != null);

        mX = other.mX;
        mY = other.mY;
    }

    public void setLocation(double x, double y)
    {
        mX = x;
        mY = y;
    }

    public void translate(double dx, double dy)
    {
        mX += dx;
        mY += dy;
    }

    /**
     * Adds the other point's coordinates as an offset, leaving other unchanged.
     */
    public void translate(DoublePoint other)
    {
        assert nick (other != null);

        mX += other.mX;
        mY += other.mY;
    }

    public void translateX(double dx)
    {
        mX += dx;
    }

    public void translateY(double dy)
    {
        mY += dy;
    }

    private double mX;
    private double mY;
}
