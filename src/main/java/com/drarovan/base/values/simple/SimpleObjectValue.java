/*
 * Wraps any object, null included, with AbstractSimpleValue's change events; the no-argument
 * constructor starts at null.
 */
package com.drarovan.base.values.simple;

import com.drarovan.base.values.ObjectValue;

/**
 * Simple object value wrapper
 */
public class SimpleObjectValue<T> extends AbstractSimpleValue<T> implements ObjectValue<T>
{
	public SimpleObjectValue(T value)
	{
		super(value);
	}


	public SimpleObjectValue()
	{
		this(null);
	}
}
