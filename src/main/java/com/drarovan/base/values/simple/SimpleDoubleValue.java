/*
 * Double value whose integer, long, float and boxed setters all convert and funnel into
 * setDoubleValue, so one equality check decides whether a change event fires. Optional bounds go
 * to SimpleNumericValue; the one-argument constructor passes null for both.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.DoubleValue;

/**
 * Simple double value
 */
public class SimpleDoubleValue extends SimpleNumericValue<Double> implements DoubleValue
{
	public SimpleDoubleValue(double value, Double minValue, Double maxValue)
	{
		super(minValue, maxValue);
		mValue = value;
	}


	public SimpleDoubleValue(double value)
	{
		this(value, null, null);
	}


	@Override
	public double getDoubleValue()
	{
		return mValue;
	}


	@Override
	public void setDoubleValue(double value)
	{
		if (value != mValue)
		{
			double oldValue = mValue;
			mValue = value;
			fireValueChanged(this, value, oldValue);
		}
	}


	@Override
	public int getIntegerValue()
	{
		// Rounds half up before narrowing: 2.5 gives 3, -2.5 gives -2.
		return (int)Math.round(mValue);
	}


	@Override
	public void setIntegerValue(int value)
	{
		setDoubleValue(value);
	}


	@Override
	public long getLongValue()
	{
		return Math.round(mValue);
	}


	@Override
	public void setLongValue(long value)
	{
		setDoubleValue(value);
	}


	@Override
	public float getFloatValue()
	{
		return (float)mValue;
	}


	@Override
	public void setFloatValue(float value)
	{
		setDoubleValue(value);
	}


	@Override
	public Double getValue()
	{
		return mValue;
	}


	@Override
	public void setValue(Double value)
	{
		// Unboxing makes a null argument throw NullPointerException.
		setDoubleValue(value);
	}


	private double mValue;
}
