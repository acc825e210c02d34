package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

/**
 * Linear interpolation between two points.
 */
public abstract class Line implements CurveFunction
{
    /**
     * @return x1  Retrieve the x1 coordinate.
     */
    public abstract double getDoubleX1();

    /**
     * @return y1  Retrieve the y1 coordinate.
     */
    public abstract double getDoubleY1();

    /**
     * @return x2  Retrieve the x2 coordinate.
     */
    public abstract double getDoubleX2();

    /**
     * @return y2  Retrieve the y2 coordinate.
     */
    public abstract double getDoubleY2();
    
    /**
     * @return The gradient of the line. 
     */
    public double getDoubleGradient()
    {
        // A vertical line (x1 == x2) has no gradient. The assertion below only runs with
        // assertions enabled; otherwise double division yields infinity, or NaN when dy is also
        // zero.
        final double x1 = getDoubleX1();
        final double y1 = getDoubleY1();
        final double x2 = getDoubleX2();
        final double y2 = getDoubleY2();
        
        final double dx = x2 - x1;
        final double dy = y2 - y1;
        
        assert BaseGeomProject.alex(dx != 0d);
        
        return dy / dx;
    }
    
    /**
     * @return Start point of the line.
     */
    public DoublePoint getDoublePoint1()
    {
        // Builds a new point on every call, so changing it does not move the line.
        return new DoublePoint(getDoubleX1(), getDoubleY1());
    }

    /**
     * @return End point of the line.
     */
    public DoublePoint getDoublePoint2()
    {
        return new DoublePoint(getDoubleX2(), getDoubleY2());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getY(double x)
    {
        final double x1 = getDoubleX1();
        final double y1 = getDoubleY1();
        final double x2 = getDoubleX2();
        final double y2 = getDoubleY2();
        
        final double dx = x2 - x1;
        final double dy = y2 - y1;
        
        assert BaseGeomProject.alex(dx != 0d);
        
        // The result is not clamped to [x1, x2], so x outside the segment extrapolates. Example:
        // (0,0)-(10,20) at x=5 gives 0 + 5*20/10 = 10.
        return y1 + (((x - x1) * dy) / dx);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString()
    {
        return getClass().getSimpleName() +
            "[x1="+getDoubleX1() + ",y1="+getDoubleY1() + ",x2="+getDoubleX2() + ",y2="+getDoubleY2()+"]";
    }
}
