/*
 * Boolean value stored as a primitive; every setter path runs through setBoolValue's change check.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.BooleanValue;

/**
 * Simple boolean value
 */
public class SimpleBooleanValue extends SimpleValue<Boolean> implements BooleanValue
{
	public SimpleBooleanValue(boolean value)
	{
		mValue = value;
	}

	@Override
	public boolean getBoolValue()
	{
		return mValue;
	}


	@Override
	public void setBoolValue(boolean value)
	{
		if(value != mValue)
		{
			mValue = value;
			// A changed boolean must have been the opposite of the new value, so !value serves as
			// the old value.
			fireValueChanged(this, value, !value);
		}
	}


	@Override
	public Boolean getValue()
	{
		return mValue;
	}


	@Override
	public final void setValue(Boolean value)
	{
		setBoolValue(value);
	}


	private boolean mValue;
}
