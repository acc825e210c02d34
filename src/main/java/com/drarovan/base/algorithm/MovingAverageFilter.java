/*
 * Running mean of recent samples, kept in a circular buffer with a running sum.
 */
package com.drarovan.base.algorithm;

public class MovingAverageFilter
{
	public MovingAverageFilter(final int numValues) 
	{
		mValues = new float[numValues];
	}
	
	public float process(final float value)
	{
		if(mIndex==mValues.length)
			mIndex = 0;
		mSum -= mValues[mIndex];
		mSum += value;
		mValues[mIndex] = value;
		mIndex++;
		// Always divides by the buffer length, so slots not yet written count as zeros.
		return mSum / mValues.length;
	}

    private float[] mValues;
    private int mIndex;
	private float mSum;
}
