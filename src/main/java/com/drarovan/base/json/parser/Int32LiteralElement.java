/*
 * Stores an int in the 64-bit literal and casts the stored long back, so getValue yields an
 * Integer.
 */
package com.drarovan.base.json.parser;

public class Int32LiteralElement extends Int64LiteralElement
{
	public Int32LiteralElement(int value)
	{
		super(value);
	}

	@Override
	public Object getValue()
	{
		return getInt32Value();
	}

	public int getInt32Value()
	{
		return (int) getInt64Value();
	}
}
