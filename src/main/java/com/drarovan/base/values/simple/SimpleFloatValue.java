/*
 * Float value whose integer, long, double and boxed setters all convert into setFloatValue, so one
 * equality check governs the change event; bounds go to SimpleNumericValue.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.FloatValue;

/**
 * Simple float value
 */
public class SimpleFloatValue extends SimpleNumericValue<Float> implements FloatValue
{
	public SimpleFloatValue(float value, Float minValue, Float maxValue)
	{
		super(minValue, maxValue);
		mValue = value;
	}


	public SimpleFloatValue(float value)
	{
		this(value, null, null);
	}


	@Override
	public float getFloatValue()
	{
		return mValue;
	}


	@Override
	public void setFloatValue(float value)
	{
		if (value != mValue)
		{
			float oldValue = mValue;
			mValue = value;
			fireValueChanged(this, value, oldValue);
		}
	}


	@Override
	public int getIntegerValue()
	{
		// Math.round on a float already returns int, so no cast is needed; 1.5f gives 2.
		return Math.round(mValue);
	}


	@Override
	public void setIntegerValue(int value)
	{
		setFloatValue(value);
	}


	@Override
	public long getLongValue()
	{
		return Math.round(mValue);
	}


	@Override
	public void setLongValue(long value)
	{
		setFloatValue(value);
	}


	@Override
	public double getDoubleValue()
	{
		return mValue;
	}


	@Override
	public void setDoubleValue(double value)
	{
		// Narrowing happens before the comparison, so a double that rounds to the current float
		// fires no event.
		setFloatValue((float)value);
	}


	@Override
	public Float getValue()
	{
		return mValue;
	}


	@Override
	public void setValue(Float value)
	{
		setFloatValue(value);
	}


	private float mValue;
}
