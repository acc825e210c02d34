package com.drarovan.graphics;

import com.drarovan.base.util.MathUtils;

import java.util.function.Consumer;

/**
 * Hit-testing helpers for paths traced through a PathTracer, plus the cubic Bezier maths they rely
 * on.
 */
public class PathUtilities
{
    /**
     * Thrown by IsPointOnPathTracer to stop tracing at the first hit. It carries no data and is
     * caught only in isPointOnPath.
     */
    private static class PointIsOnCurveException
        extends RuntimeException
    {
    }

    /**
     * PathTracer that checks each segment against a fixed point and throws PointIsOnCurveException
     * on the first one within mPathWidth. mX and mY are the current pen position and stay 0, 0
     * until moveTo is called.
     */
    private static class IsPointOnPathTracer
        implements PathTracer
    {
        private final double mPointX;
        private final double mPointY;
        private final double mPathWidth;
        private double mX;
        private double mY;

        public IsPointOnPathTracer (final double px, final double py, final double pathWidth)
        {
            mPointX = px;
            mPointY = py;
            mPathWidth = pathWidth;
        }

        @Override
        public void moveTo (final double x, final double y)
        {
            mX = x;
            mY = y;
        }

        @Override
        public void lineTo (final double x, final double y)
        {
            // A zero-length segment makes A, B and C in calculateDistanceOfPointFromLine all zero,
            // giving 0/0 = NaN. Returning early skips it, and the pen position is unchanged either
            // way.
            if (x == mX && y == mY)
                return;

            // The distance is taken from the segment between (mX, mY) and (x, y). Beyond either
            // endpoint it is the distance to that endpoint.
            final double dx = x - mX;
            final double dy = y - mY;
            final double u = ((mPointX - mX) * dx + (mPointY - mY) * dy) / (dx * dx + dy * dy);
            final double distance = u < 0 ? calculateDistance (mPointX, mPointY, mX, mY)
                : u > 1 ? calculateDistance (mPointX, mPointY, x, y)
                : calculateDistanceOfPointFromLine (mX, mY, x, y, mPointX, mPointY);

            // Equality counts as a hit: a distance of 2.0 with a width of 2.0 is on the path.
            if (distance <= mPathWidth)
                throw new PointIsOnCurveException ();

            // The pen only advances after a miss. After a hit, tracing stops anyway.
            mX = x;
            mY = y;
        }

        @Override
        public void curveTo (final double x1, final double y1, final double x2, final double y2, final double x3, final double y3)
        {
            // The current pen position is the curve's start point.
            final double distance = calculateDistanceToBezierCurve (mPointX, mPointY, mX, mY, x1, y1, x2, y2, x3, y3);

            if (distance <= mPathWidth)
                throw new PointIsOnCurveException ();

            mX = x3;
            mY = y3;
        }

        /**
         * Ignored. Curves are measured from their control points rather than flattened into lines.
         */
        @Override
        public void setTolerance (final double tolerance)
        {
        }

    }

    /**
     * Returns true when (x, y) lies within pathWidth of any segment that pathDefiner traces. The
     * exception unwinds out of pathDefiner at the first hit, so later segments are never traced.
     * Other exceptions propagate.
     */
    public static boolean isPointOnPath (final double x, final double y, final double pathWidth, final Consumer<PathTracer> pathDefiner)
    {
        try
        {
            final IsPointOnPathTracer tracer = new IsPointOnPathTracer (x, y, pathWidth);
            pathDefiner.accept (tracer);
            // Reached when every segment missed, including when pathDefiner traced nothing.
            return false;
        }
        catch (final PointIsOnCurveException e)
        {
            return true;
        }
    }

    /**
     * Calculates the distance of a line from a point in the Cartesian space.
     * 
     * @param x1
     *            The first X coordinate of the line.
     * @param y1
     *            The first Y coordinate of the line.
     * @param x2
     *            The second X coordinate of the line.
     * @param y2
     *            The second Y coordinate of the line.
     * @param px
     *            The X coordinate of the point.
     * @param py
     *            The Y coordinate of the point.
     * @return The distance of the line from the point in the Cartesian space.
     */
    public static double calculateDistanceOfPointFromLine (final double x1, final double y1, final double x2, final double y2, final double px, final double py)
    {
        // Line through both points in the form A*x + B*y + C = 0. For (0,0)-(4,0) and point (1,3):
        // A=0, B=4, C=0, so the result is |12| / 4 = 3.
        final double A = y1 - y2;
        final double B = x2 - x1;
        final double C = x1 * y2 - x2 * y1;

        final double numerator = Math.abs (A * px + B * py + C);
        // If both points coincide, numerator and denominator are both 0 and the result is NaN. NaN
        // never compares <= to any width.
        final double denominator = Math.sqrt (A * A + B * B);

        return numerator / denominator;
    }

    /**
     * Finds the closest point on a Bezier curve to a given point.
     * 
     * @param x0
     *            The x-coordinate of the first point of the Bezier curve.
     * @param y0
     *            The y-coordinate of the first point of the Bezier curve.
     * @param x1
     *            The x-coordinate of the second point of the Bezier curve.
     * @param y1
     *            The y-coordinate of the second point of the Bezier curve.
     * @param x2
     *            The x-coordinate of the third point of the Bezier curve.
     * @param y2
     *            The y-coordinate of the third point of the Bezier curve.
     * @param x3
     *            The x-coordinate of the fourth point of the Bezier curve.
     * @param y3
     *            The y-coordinate of the fourth point of the Bezier curve.
     * @param pointX
     *            The x-coordinate of the given point.
     * @param pointY
     *            The y-coordinate of the given point.
     * @return The parameter value (t) representing the closest point on the Bezier curve to the given point.
     */
    private static double findClosestPoint (
        double x0,
        double y0,
        double x1,
        double y1,
        double x2,
        double y2,
        double x3,
        double y3,
        double pointX,
        double pointY)
    {
        // Newton-style iteration from the middle of the curve. It stops when a step is below
        // epsilon or after 1000 steps. The returned t is not pinned to 0..1.
        double t = 0.5;
        final double epsilon = 1e-6;
        final int maxIterations = 1000;
        int iterations = 0;

        while (iterations < maxIterations)
        {
            final double[] derivative = calculateDistanceDerivative (x0, y0, x1, y1, x2, y2, x3, y3, pointX, pointY, t);
            final double numerator = derivative[0] * (evaluateBezierX (x0, x1, x2, x3, t) - pointX)
                + derivative[1] * (evaluateBezierY (y0, y1, y2, y3, t) - pointY);
            // A zero denominator, for example where the curve's tangent vanishes, makes deltaT
            // NaN or infinite. Such a value never passes the epsilon test.
            final double denominator = derivative[0] * derivative[0] + derivative[1] * derivative[1];
            final double deltaT = numerator / denominator;

            // t is updated before the convergence test, so the final small step is still applied.
            t -= deltaT;

            if (Math.abs (deltaT) < epsilon)
                break;

            iterations++;
        }

        return t;
    }

    /**
     * Calculates the distance from a point to a Bezier curve.
     * 
     * @param pointX
     *            The x-coordinate of the point.
     * @param pointY
     *            The y-coordinate of the point.
     * @param x0
     *            The x-coordinate of the first control point of the Bezier curve.
     * @param y0
     *            The y-coordinate of the first control point of the Bezier curve.
     * @param x1
     *            The x-coordinate of the second control point of the Bezier curve.
     * @param y1
     *            The y-coordinate of the second control point of the Bezier curve.
     * @param x2
     *            The x-coordinate of the third control point of the Bezier curve.
     * @param y2
     *            The y-coordinate of the third control point of the Bezier curve.
     * @param x3
     *            The x-coordinate of the last control point of the Bezier curve.
     * @param y3
     *            The y-coordinate of the last control point of the Bezier curve.
     * @return The distance from the point to the Bezier curve.
     */
    public static double calculateDistanceToBezierCurve (
        final double pointX,
        final double pointY,
        final double x0,
        final double y0,
        final double x1,
        final double y1,
        final double x2,
        final double y2,
        final double x3,
        final double y3)
    {
        // The result is the distance to the curve point at the t the iteration reached, pinned to
        // the drawn curve, so beyond either end it is the distance to that end.
        final double t = MathUtils.pinToRange (findClosestPoint (x0, y0, x1, y1, x2, y2, x3, y3, pointX, pointY), 0.0, 1.0);
        final double[] closestPoint = evaluateBezier (x0, y0, x1, y1, x2, y2, x3, y3, t);
        return calculateDistance (pointX, pointY, closestPoint[0], closestPoint[1]);
    }

    /**
     * Evaluates a Bezier curve at a given parameter value.
     * 
     * @param x0
     *            The x-coordinate of the first control point of the Bezier curve.
     * @param y0
     *            The y-coordinate of the first control point of the Bezier curve.
     * @param x1
     *            The x-coordinate of the second control point of the Bezier curve.
     * @param y1
     *            The y-coordinate of the second control point of the Bezier curve.
     * @param x2
     *            The x-coordinate of the third control point of the Bezier curve.
     * @param y2
     *            The y-coordinate of the third control point of the Bezier curve.
     * @param x3
     *            The x-coordinate of the fourth control point of the Bezier curve.
     * @param y3
     *            The y-coordinate of the fourth control point of the Bezier curve.
     * @param t
     *            The parameter value of the Bezier curve (0 <= t <= 1).
     * @return An array containing the x and y coordinates of a point on the Bezier curve at the given parameter value.
     */
    private static double[] evaluateBezier (
        final double x0,
        final double y0,
        final double x1,
        final double y1,
        final double x2,
        final double y2,
        final double x3,
        final double y3,
        final double t)
    {
        final double x = evaluateBezierX (x0, x1, x2, x3, t);
        final double y = evaluateBezierY (y0, y1, y2, y3, t);
        return new double[] { x, y };
    }

    /**
     * Evaluates a Bezier curve's x-coordinate at a given parameter value.
     * 
     * @param x0
     *            The x-coordinate of the first control point.
     * @param x1
     *            The x-coordinate of the second control point.
     * @param x2
     *            The x-coordinate of the third control point.
     * @param x3
     *            The x-coordinate of the fourth control point.
     * @param t
     *            The parameter value.
     * @return The x-coordinate of the Bezier curve at the given parameter value.
     */
    private static double evaluateBezierX (final double x0, final double x1, final double x2, final double x3, final double t)
    {
        // Cubic Bernstein weights, which sum to 1 for any t. At t = 0.5 they are 0.125, 0.375,
        // 0.375, 0.125.
        final double q0 = (1 - t) * (1 - t) * (1 - t);
        final double q1 = 3 * (1 - t) * (1 - t) * t;
        final double q2 = 3 * (1 - t) * t * t;
        final double q3 = t * t * t;
        return q0 * x0 + q1 * x1 + q2 * x2 + q3 * x3;
    }

    /**
     * Evaluates the Bezier curve's y-coordinate at a given parameter value.
     * 
     * @param y0
     *            The y-coordinate of the first control point of the Bezier curve.
     * @param y1
     *            The y-coordinate of the second control point of the Bezier curve.
     * @param y2
     *            The y-coordinate of the third control point of the Bezier curve.
     * @param y3
     *            The y-coordinate of the fourth control point of the Bezier curve.
     * @param t
     *            The parameter value of the Bezier curve (0 <= t <= 1).
     * @return The y-coordinate of the Bezier curve at the given parameter value.
     */
    private static double evaluateBezierY (final double y0, final double y1, final double y2, final double y3, final double t)
    {
        // Same weights as evaluateBezierX; the two must change together.
        final double q0 = (1 - t) * (1 - t) * (1 - t);
        final double q1 = 3 * (1 - t) * (1 - t) * t;
        final double q2 = 3 * (1 - t) * t * t;
        final double q3 = t * t * t;
        return q0 * y0 + q1 * y1 + q2 * y2 + q3 * y3;
    }

    /**
     * Calculates the derivative of the distance function between a Bezier curve and a point at a given parameter value.
     * 
     * @param x0
     *            The x-coordinate of the first control point of the Bezier curve.
     * @param y0
     *            The y-coordinate of the first control point of the Bezier curve.
     * @param x1
     *            The x-coordinate of the second control point of the Bezier curve.
     * @param y1
     *            The y-coordinate of the second control point of the Bezier curve.
     * @param x2
     *            The x-coordinate of the third control point of the Bezier curve.
     * @param y2
     *            The y-coordinate of the third control point of the Bezier curve.
     * @param x3
     *            The x-coordinate of the fourth control point of the Bezier curve.
     * @param y3
     *            The y-coordinate of the fourth control point of the Bezier curve.
     * @param pointX
     *            The x-coordinate of the given point.
     * @param pointY
     *            The y-coordinate of the given point.
     * @param t
     *            The parameter value t at which the derivative should be calculated.
     * @return An array containing the x and y components of the derivative at the given parameter value.
     */
    private static double[] calculateDistanceDerivative (
        final double x0,
        final double y0,
        final double x1,
        final double y1,
        final double x2,
        final double y2,
        final double x3,
        final double y3,
        final double pointX,
        final double pointY,
        final double t)
    {
        // The result is the curve's tangent vector at t. It is zero wherever the curve has a cusp
        // or its control points coincide at that end.
        final double[] derivative = new double[2];
        final double x = evaluateBezierX (x0, x1, x2, x3, t);
        final double y = evaluateBezierY (y0, y1, y2, y3, t);

        derivative[0] = 3 * (1 - t) * (1 - t) * (x1 - x0) + 6 * (1 - t) * t * (x2 - x1) + 3 * t * t * (x3 - x2);
        derivative[1] = 3 * (1 - t) * (1 - t) * (y1 - y0) + 6 * (1 - t) * t * (y2 - y1) + 3 * t * t * (y3 - y2);

        return derivative;
    }

    /**
     * Calculates the Euclidean distance between two points in the Cartesian space.
     * 
     * @param x1
     *            The x-coordinate of the first point.
     * @param y1
     *            The y-coordinate of the first point.
     * @param x2
     *            The x-coordinate of the second point.
     * @param y2
     *            The y-coordinate of the second point.
     * @return The Euclidean distance between the two points.
     */
    private static double calculateDistance (final double x1, final double y1, final double x2, final double y2)
    {
        return Math.sqrt ((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1));
    }

}
