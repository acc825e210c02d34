/*
 * Holds the minimum and maximum that numeric subclasses pass in; both are final and may be null,
 * which the one-argument subclass constructors pass.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.NumericValue;

public abstract class SimpleNumericValue<T extends Number> extends SimpleValue<T> implements NumericValue<T>
{
	protected SimpleNumericValue(T minValue, T maxValue)
	{
		mMinValue = minValue;
		mMaxValue = maxValue;
	}


	@Override
	public T getMaxValue()
	{
		return mMaxValue;
	}


	@Override
	public T getMinValue()
	{
		return mMinValue;
	}


	private final T mMinValue;
	private final T mMaxValue;
}
