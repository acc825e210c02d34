/*
 * Abstract numeric range whose equality needs both the exact same class and a subclass-defined
 * comparison of bounds.
 */
package com.drarovan.base.geom;

/**
 * A closed range of numbers. Two ranges are equal when they are of the same class and
 * isSameRange holds.
 */
public abstract class Range
{
	public abstract double getDoubleMinimum();

	public abstract double getDoubleMaximum();

	public abstract double getDoubleDistance();

	/**
	 * Only called with a range of this range's class.
	 */
	protected abstract boolean isSameRange(Range o);

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		// Comparing exact classes rather than using instanceof keeps equals symmetric across
		// subclasses and guarantees the cast passes isSameRange a range of its own class.
		return o != null && o.getClass() == getClass() && isSameRange((Range) o);
	}
}
