/*
 * Wraps another curve and shifts it right by dX and up by dY, so each getY call delegates to the
 * wrapped curve.
 */
package com.drarovan.base.geom;

public class TranslatedCurveFunction implements CurveFunction
{
    public TranslatedCurveFunction(CurveFunction curveFunction, double dX, double dY)
    {
        mCurveFunction = curveFunction;
        mDeltaX = dX;
        mDeltaY = dY;
    }

    public CurveFunction getCurveFunction()
    {
        return mCurveFunction;
    }

    public double getDeltaX()
    {
        return mDeltaX;
    }

    public double getDeltaY()
    {
        return mDeltaY;
    }

    @Override
    public double getY(double x)
    {
        // With dX 2 and dY 1, getY(5) returns the wrapped curve's getY(3) plus 1.
        return mCurveFunction.getY(x - mDeltaX) + mDeltaY;
    }

    private final CurveFunction mCurveFunction;
    private final double mDeltaX;
    private final double mDeltaY;
}
