/*
 * Stores one object value; setValue fires a change event with new then old value only when
 * Objects.equals reports a difference, null included.
 */
package com.drarovan.base.values.simple;

import java.util.Objects;

public abstract class AbstractSimpleValue<T> extends SimpleValue<T>
{
	protected AbstractSimpleValue(T value)
	{
		mValue = value;
	}


	@Override
	public T getValue()
	{
		return mValue;
	}


	@Override
	public void setValue(T value)
	{
		if (!Objects.equals(mValue, value))
		{
			T oldValue = mValue;
			mValue = value;
			fireValueChanged(this, value, oldValue);
		}
	}


	private T mValue;
}
