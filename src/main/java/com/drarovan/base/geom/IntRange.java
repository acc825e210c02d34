/*
 * Stores an immutable int interval whose constructor sorts the endpoints so that mMin never
 * exceeds mMax. Tests and union work on these sorted bounds.
 */
package com.drarovan.base.geom;

public class IntRange extends Range 
{
	private final int mMin;
	private final int mMax;

	public IntRange(int min, int max) 
	{
		// Endpoints given in reverse order are swapped: new IntRange(9, 3) stores [3, 9]; equal
		// values store the same number twice.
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

	public int getMinimum() 
	{
		return mMin;
	}

	public int getMaximum() 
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
		return Math.abs(mMax - mMin);
	}

	@Override
	protected boolean isSameRange(Range o) 
	{
		final IntRange other = (IntRange) o;
		return mMin == other.mMin && mMax == other.mMax;
	}

	public boolean intersects(IntRange other)
	{
		// Strict comparisons mean ranges that only share an endpoint, such as [0,5] and [5,9], do
		// not intersect.
		if (mMin < other.mMax && mMax > other.mMin)
			return true;
		else
			return false;
	}
	
	public IntRange union(IntRange other)
	{

		// Spans both ranges and any gap between them: [0,1] and [5,6] give [0,6].
		return new IntRange(Math.min(mMin, other.mMin), Math.max(mMax, other.mMax));
	}
	
	public boolean isInRange(int d) 
	{
		// Both bounds are inclusive.
		return d >= mMin && d <= mMax;
	}
	
    public String toString() 
    {
        return "[" + mMin + " ... " + mMax + "]";
    }
    
    @Override
	public int hashCode() 
    {		
		// Equal ranges have equal sums, so this stays consistent with isSameRange.
		return mMin + mMax;
	}
}
