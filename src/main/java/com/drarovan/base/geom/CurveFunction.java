/*
 * Maps an x value to a y value so curves can be sampled or wrapped.
 */
package com.drarovan.base.geom;

public interface CurveFunction
{
    public double getY(double x);
}
