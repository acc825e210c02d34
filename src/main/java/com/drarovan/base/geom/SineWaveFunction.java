/*
 * Evaluates a sine curve whose period and peak height are fixed at construction. A zero period
 * makes getY divide by zero and return NaN.
 */
package com.drarovan.base.geom;

public class SineWaveFunction implements CurveFunction
{
    public SineWaveFunction(double period, double amplitude)
    {
        mPeriod = period;
        mAmplitude = amplitude;
    }

    public double getPeriod()
    {
        return mPeriod;
    }

    public double getAmplitude()
    {
        return mAmplitude;
    }

    @Override
    public double getY(double x)
    {
        // For x equal to a quarter period the angle is π/2, so the result is the full amplitude.
        return Math.sin((x / mPeriod) * Math.PI * 2.0d) * mAmplitude;
    }

    private final double mPeriod;
    private final double mAmplitude;
}
