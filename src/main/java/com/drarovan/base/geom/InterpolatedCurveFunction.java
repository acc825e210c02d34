package com.drarovan.base.geom;

import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseGeomProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Piecewise curve through points kept sorted by x. Each segment is shaped by the interpolation
 * mode of its right point. Before the first point and after the last, y is held at that point's
 * value.
 */
public class InterpolatedCurveFunction implements CurveFunction
{
    public static final class Point implements Comparable<Point>
    {
        public Point(double x, double y, InterpolationMode interpolationMode)
        {
            assert BaseGeomProject.nick(interpolationMode != null);
            mX = x;
            mY = y;
            mInterpolationMode = interpolationMode;
        }

        public double getX()
        {
            return mX;
        }

        public double getY()
        {
            return mY;
        }

        public InterpolationMode getInterpolationMode()
        {
            return mInterpolationMode;
        }

        /**
         * Orders by x only, so points at the same x compare equal whatever their y. Lookups by x
         * with binarySearch rely on this.
         */
        @Override
        public int compareTo(Point o)
        {
            assert BaseGeomProject.nick(o != null);
            if (mX < o.mX) {
                return -1;
            }
            else if (mX > o.mX) {
                return 1;
            }
            return 0;
        }

        private final double mX;
        private final double mY;
        private final InterpolationMode mInterpolationMode;
        /**
         * Curve for the segment ending at this point, built on first use in getY.
         */
        private CurveFunction mCurveFunction;
    }

    @Override
    public double getY(double x)
    {
        assert BaseGeomProject.nick(!mPoints.isEmpty());
        // A probe with y 0 is enough, because compareTo ignores y.
        int index = Collections.binarySearch(mPoints, new Point(x, 0, InterpolationMode.LINEAR));
        if (index >= 0) {
            Point point = mPoints.get(index);
            assert BaseGeomProject.nick(point.getX() == x);
            return point.getY();
        }
        // Insertion point, meaning the index of the first point with a larger x.
        index = -index - 1;
        // Outside the covered range the nearest end value is held.
        if (index == 0) {
            return mPoints.get(0).getY();
        }
        else if (index >= mPoints.size()) {
            return mPoints.get(mPoints.size() - 1).getY();
        }
        else {
            Point nextPoint = mPoints.get(index);
            assert BaseGeomProject.nick(nextPoint.getX() > x);
            CurveFunction curveFunction = nextPoint.mCurveFunction;
            if (curveFunction == null) {
                Point prevPoint = mPoints.get(index - 1);
                assert BaseGeomProject.nick(prevPoint.getX() < x);
                curveFunction = nextPoint.mInterpolationMode.createCurveFunction(
                        prevPoint.mX, prevPoint.mY, nextPoint.mX, nextPoint.mY);
                nextPoint.mCurveFunction = curveFunction;
            }
            return curveFunction.getY(x);
        }
    }

    /**
     * The point must not share its x with an existing point.
     */
    public void addPoint(Point point)
    {
        assert BaseGeomProject.nick(point != null);
        int index = Collections.binarySearch(mPoints, point);
        assert BaseGeomProject.nick(index < 0, "point has already been added at the supplied x location");
        index = -index - 1;
        assert BaseGeomProject.nick(index >= 0 && index <= mPoints.size());
        mPoints.add(index, point);
        if (index + 1 < mPoints.size()) {
            mPoints.get(index + 1).mCurveFunction = null;
        }
        assert BaseGeomProject.nick(CollectionUtilities.isSorted(mPoints));
    }

    public void addPoint(double x, double y, InterpolationMode interpolationMode)
    {
        addPoint(new Point(x, y, interpolationMode));
    }

    /**
     * Returns the live list, so changes to it change the curve and must keep the x order.
     */
    public final List<Point> getPoints()
    {
        return mPoints;
    }

    /**
     * Removes points in the given range from this curve.
     *
     * @param fromX         start value of the range.
     * @param fromInclusive if true, from-value will be included in the range, otherwise it will not.
     * @param toX           end value of the range.
     * @param toInclusive   if true, to-value will be included in the range, otherwise it will not.
     */
    public void removePointsInRange(double fromX, boolean fromInclusive, double toX, boolean toInclusive)
    {
        List<Point> points = getRange(fromX, fromInclusive, toX, toInclusive);
        if (points != null && !points.isEmpty()) {
            Point last = points.get(points.size() - 1);
            points.clear();
            int index = -Collections.binarySearch(mPoints, last) - 1;
            if (index < mPoints.size()) {
                mPoints.get(index).mCurveFunction = null;
            }
        }
    }

    /**
     * Returns the points of this curve whose x values lie in the given range.
     *
     * @param fromX         start value of the range.
     * @param fromInclusive if true, from-value will be included in the range, otherwise it will not.
     * @param toX           end value of the range.
     * @param toInclusive   if true, to-value will be included in the range, otherwise it will not.
     * @return A sorted list view of the points in the range, backed by this curve.
     */
    public List<Point> getRange(double fromX, boolean fromInclusive, double toX, boolean toInclusive)
    {
        assert BaseGeomProject.nick(toX >= fromX);

        if (mPoints.isEmpty()) {
            return Collections.emptyList();
        }

        // An exact hit at fromX is skipped when it is exclusive. On a miss, the insertion point is
        // already the first larger x.
        int fromIndex = Collections.binarySearch(mPoints, new Point(fromX, 0, InterpolationMode.LINEAR));
        if (fromIndex >= 0) {
            if (!fromInclusive) {
                ++fromIndex;
            }
        }
        else {
            fromIndex = -fromIndex - 1;
        }

        // An exact hit at toX is included by moving past it, since the subList end is exclusive.
        int toIndex = Collections.binarySearch(mPoints, new Point(toX, 0, InterpolationMode.LINEAR));
        if (toIndex >= 0) {
            if (toInclusive) {
                ++toIndex;
            }
        }
        else {
            toIndex = -toIndex - 1;
        }

        // Clamping keeps fromIndex no greater than toIndex. Example: fromX equal to toX at point
        // k, with both bounds exclusive, gives from k+1 and to k, so the result is empty instead
        // of throwing.
        toIndex = MathUtils.pinToRange(toIndex, 0, mPoints.size());
        fromIndex = MathUtils.pinToRange(fromIndex, 0, toIndex);

        // This is a backed view, so clearing it removes the points from the curve, which
        // removePointsInRange relies on.
        return mPoints.subList(fromIndex, toIndex);
    }

    private final List<Point> mPoints = new ArrayList<Point>();
}
