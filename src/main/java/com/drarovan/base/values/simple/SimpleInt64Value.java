/*
 * Long value whose int, float, double and boxed setters convert into setLongValue, the single
 * place that compares and fires the change event; bounds go to SimpleNumericValue.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.Int64Value;

/**
 * Simple int64 value
 */
public class SimpleInt64Value extends SimpleNumericValue<Long> implements Int64Value
{
	public SimpleInt64Value(long value, Long minValue, Long maxValue)
	{
		super(minValue, maxValue);
		mValue = value;
	}


	public SimpleInt64Value(long value)
	{
		this(value, null, null);
	}


	@Override
	public long getLongValue()
	{
		return mValue;
	}


	@Override
	public void setLongValue(long value)
	{
		if (value != mValue)
		{
			long oldValue = mValue;
			mValue = value;
			fireValueChanged(this, value, oldValue);
		}
	}


	@Override
	public int getIntegerValue()
	{
		// Keeps only the low 32 bits, so values outside the int range wrap: 4294967297L reads as
		// 1.
		return (int)mValue;
	}


	@Override
	public void setIntegerValue(int value)
	{
		setLongValue(value);
	}


	@Override
	public float getFloatValue()
	{
		return (float)mValue;
	}


	@Override
	public void setFloatValue(float value)
	{
		// Math.round on a float returns int, widened here to long, so float input beyond the int
		// range clamps to the int limits.
		setLongValue(Math.round(value));
	}


	@Override
	public double getDoubleValue()
	{
		return (double)mValue;
	}


	@Override
	public void setDoubleValue(double value)
	{
		setLongValue(Math.round(value));
	}


	@Override
	public Long getValue()
	{
		return mValue;
	}


	@Override
	public boolean isObservable()
	{
		return true;
	}


	@Override
	public boolean isSettable()
	{
		return true;
	}


	@Override
	public void setValue(Long value)
	{
		setLongValue(value);
	}


	private long mValue;
}
