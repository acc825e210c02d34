/*
 * Int value whose long, float, double and boxed setters convert into setIntegerValue, where the
 * single change check and event live; bounds go to SimpleNumericValue.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.Int32Value;

/**
 * Simple int value
 */
public class SimpleInt32Value extends SimpleNumericValue<Integer> implements Int32Value
{
	public SimpleInt32Value(int value, Integer minValue, Integer maxValue)
	{
		super(minValue, maxValue);
		mValue = value;
	}


	public SimpleInt32Value(int value)
	{
		this(value, null, null);
	}


	@Override
	public int getIntegerValue()
	{
		return mValue;
	}


	@Override
	public void setIntegerValue(int value)
	{
		if (value != mValue)
		{
			int oldValue = mValue;
			mValue = value;
			fireValueChanged(this, value, oldValue);
		}
	}


	@Override
	public long getLongValue()
	{
		return (long)mValue;
	}


	@Override
	public void setLongValue(long value)
	{
		// The cast keeps only the low 32 bits: 4294967297L stores 1.
		setIntegerValue((int)value);
	}


	@Override
	public float getFloatValue()
	{
		return (float)mValue;
	}


	@Override
	public void setFloatValue(float value)
	{
		// Rounds to nearest before storing, so 2.5f stores 3 rather than truncating to 2.
		setIntegerValue(Math.round(value));
	}


	@Override
	public double getDoubleValue()
	{
		return (double)mValue;
	}


	@Override
	public void setDoubleValue(double value)
	{
		setIntegerValue((int)Math.round(value));
	}


	@Override
	public Integer getValue()
	{
		return mValue;
	}


	@Override
	public void setValue(Integer value)
	{
		// Unboxing makes a null argument throw NullPointerException.
		setIntegerValue(value);
	}


	private int mValue;
}
