package com.drarovan.base.geom;

import com.drarovan.projects.BaseGeomProject;

/**
 * Logistic function mapping a range of values into another range of values.
 */
public class LogisticCurveFunction implements CurveFunction
{
    /**
     * The sigmoid is evaluated only on [-6, 6], where it runs from about 0.0025 to 0.9975. So the
     * clamps below jump by roughly 0.25% of the y range.
     */
    private static final double FUNCTION_START_X = -6d;
    private static final double FUNCTION_END_X = 6d;
    
    private final double mYStart;
    private final double mYEnd;
    
    private final double mXStart;
    private final double mXEnd;
    
    /**
     * Create a curve function, which maps a range of values x to the range of values 0.0 - 1.0.
     */
    public LogisticCurveFunction()
    {
        // Here the x range equals the sigmoid range, so the mapping below leaves x unchanged.
        this(0d, 1d, FUNCTION_START_X, FUNCTION_END_X);
    }

    /**
     * Create a curve function, which maps a range of values x to another range of values y.
     */
    public LogisticCurveFunction(double yStart, double yEnd, double xStart, double xEnd)
    {
        mYStart = yStart;
        mYEnd = yEnd;
        mXStart = xStart;
        mXEnd = xEnd;
    }
    
    /**
     * {@inheritDoc}
     */
    @Override
    public double getY(double x)
    {
        // Checking the end first means xStart == xEnd never reaches the division, because every x
        // hits one of the two clamps.
        if (x >= mXEnd)
            return mYEnd;
        if (x <= mXStart)
            return mYStart;
        
        // Example: x range 0..10 with x=5 maps to 0, the sigmoid gives 0.5, and the result is the
        // middle of the y range.
        final double mappedInput = FUNCTION_START_X + ((x - mXStart) / (mXEnd - mXStart)) * (FUNCTION_END_X - FUNCTION_START_X);
        
        assert BaseGeomProject.nick(mappedInput >= FUNCTION_START_X && mappedInput <= FUNCTION_END_X);
        
        final double e = 1.0d / (1.0d + Math.pow(Math.E, -mappedInput));
        
        return e * (mYEnd - mYStart) + mYStart;
    }
}
