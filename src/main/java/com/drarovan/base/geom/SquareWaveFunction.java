/*
 * Evaluates a repeating two-level wave for non-negative x. Each period begins at the top value,
 * which lasts for the pulse-width fraction of the period, and the curve then drops to the bottom
 * value until the next period starts.
 */
package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

public class SquareWaveFunction implements CurveFunction
{
    public SquareWaveFunction(double topValue, double bottomValue, double period, double pulseWidth)
    {
        assert BaseGeomProject.nick(period > 0);
        // The pulse width is a fraction of the period, not a distance along x.
        assert BaseGeomProject.nick((pulseWidth >= 0.0) && (pulseWidth <= 1.0));

        mTopValue = topValue;
        mBottomValue = bottomValue;
        mPeriod = period;
        mPulseWidth = pulseWidth;
    }

    public double getTopValue()
    {
        return mTopValue;
    }

    public double getBottomValue()
    {
        return mBottomValue;
    }

    public double getPeriod()
    {
        return mPeriod;
    }

    public double getPulseWidth()
    {
        return mPulseWidth;
    }

    @Override
    public double getY(double x)
    {
        assert BaseGeomProject.nick(x >= 0.0);
        // With period 4 and pulse width 0.25, x = 5 gives cycle 1, position 1 and ratio 0.25,
        // which is top; x = 6 gives ratio 0.5, which is bottom.
        double cycle = Math.floor(x / mPeriod);
        double cycleStart = (cycle * mPeriod);
        double posInCycle = x - cycleStart;
        assert BaseGeomProject.nick((posInCycle >= 0.0) && (posInCycle <= mPeriod));

        return ((posInCycle / mPeriod) <= mPulseWidth ? mTopValue : mBottomValue);
    }

    private final double mTopValue;
    private final double mBottomValue;
    private final double mPeriod;
    private final double mPulseWidth;
}
