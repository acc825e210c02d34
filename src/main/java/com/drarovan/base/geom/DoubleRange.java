/*
 * Holds an immutable pair of double bounds, ordered at construction so the minimum never exceeds
 * the maximum, and offers overlap tests, union and bound-by-bound equality.
 */
package com.drarovan.base.geom;

import static java.lang.Math.abs;
import static java.lang.Math.max;
import static java.lang.Math.min;

public class DoubleRange extends Range
{
    public DoubleRange(final double min, final double max)
    {
        if (min < max)
        {
            mMin = min;
            mMax = max;
        }
        else
        {
            mMin = max;
            mMax = min;
        }
    }

    public double getMinimum()
    {
        return mMin;
    }

    public double getMaximum()
    {
        return mMax;
    }

    @Override
    public double getDoubleMinimum()
    {
        return mMin;
    }

    @Override
    public double getDoubleMaximum()
    {
        return mMax;
    }

    @Override
    public double getDoubleDistance()
    {
        return abs(mMax - mMin);
    }

    @Override
    protected boolean isSameRange(final Range o)
    {
        final DoubleRange other = (DoubleRange) o;
        return mMin == other.mMin && mMax == other.mMax;
    }

    public boolean intersects(DoubleRange other)
    {
        // Ranges that only touch do not intersect: [0,1] and [1,2] give false.
        if (mMin >= other.mMax || mMax <= other.mMin)
            return false;

        return true;
    }

    @Override
    public String toString()
    {
        return "[" + mMin + " ... " + mMax + "]";
    }

    @Override
    public int hashCode()
    {
        // Each bound is truncated to int before summing, so ranges with equal bounds hash alike;
        // for example, [0.2, 3.9] gives 3.
        return (int) mMin + (int) mMax;
    }

    public DoubleRange union(DoubleRange other)
    {
        // The union also covers any gap between the two ranges: [0,1] with [3,4] gives [0,4].
        return new DoubleRange(min(mMin, other.mMin), max(mMax, other.mMax));
    }

    private final double mMin;
    private final double mMax;
}
