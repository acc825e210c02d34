/*
 * Stores a short in the 32-bit literal and narrows the stored long back, so getValue yields a
 * Short.
 */
package com.drarovan.base.json.parser;

public class Int16LiteralElement extends Int32LiteralElement
{
	public Int16LiteralElement(short value)
	{
		super(value);
	}

	@Override
	public Object getValue()
	{
		return getInt16Value();
	}

	public short getInt16Value()
	{
		return (short) getInt64Value();
	}
}
