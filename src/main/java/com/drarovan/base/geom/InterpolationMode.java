package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

/**
 * Builds the curve for one segment between neighbouring points. InterpolatedCurveFunction takes
 * the mode from the segment's right point.
 */
public interface InterpolationMode
{
    public static final InterpolationMode LINEAR = new InterpolationMode()
    {
        @Override
        public CurveFunction createCurveFunction(double x1, double y1, double x2, double y2)
        {
            // A zero-length segment is not allowed.
            assert BaseGeomProject.nick(x2 > x1);
            return new DoubleLine(x1, y1, x2, y2);
        }
    };

    public static final InterpolationMode SIGMOID = new InterpolationMode()
    {
        @Override
        public CurveFunction createCurveFunction(double x1, double y1, double x2, double y2)
        {
            assert BaseGeomProject.nick(x2 > x1);
            // Takes the y values first, then the x values.
            return new LogisticCurveFunction(y1, y2, x1, x2);
        }
    };

    public static final InterpolationMode QUADRATIC = new InterpolationMode()
    {
        @Override
        public CurveFunction createCurveFunction(double x1, double y1, final double x2, final double y2)
        {
            assert BaseGeomProject.nick(x2 > x1);
            return new CurveFunction()
            {
                @Override
                public double getY(double x)
                {
                    // factor runs from 0 at x1 to 1 at x2 and is raised to 0.1. Example: halfway
                    // gives 0.5^0.1, about 0.933, so y is about 93% of the way to y2.
                    double xRange = x2 - x1;
                    double yRange = y2 - y1;
                    double factor = (x - x1) / xRange;
                    return y1 + Math.pow(factor, 0.1f) * yRange;
                }
            };
        }
    };

    public static final InterpolationMode STEP = new InterpolationMode()
    {
        @Override
        public CurveFunction createCurveFunction(double x1, double y1, final double x2, final double y2)
        {
            assert BaseGeomProject.nick(x2 > x1);
            return new CurveFunction()
            {
                @Override
                public double getY(double x)
                {
                    // Holds y1 across the whole segment and switches to y2 only at x2 itself.
                    if (x < x2) {
                        return y1;
                    }
                    return y2;
                }
            };
        }
    };

    /**
     * Creates a curve function between the two given points.  The caller has to ensure that x2 is greater than x1.
     *
     * @param x1 x value of the first point.
     * @param y1 y value of the first point.
     * @param x2 x value of the second point, greater than x1.
     * @param y2 y value of the second point.
     * @return A function interpolating from the first to the second point.
     */
    public CurveFunction createCurveFunction(double x1, double y1, double x2, double y2);
}
