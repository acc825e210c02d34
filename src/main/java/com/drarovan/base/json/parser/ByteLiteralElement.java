/*
 * Stores a byte widened into the 16-bit literal and narrows it back on read, yielding a Byte.
 */
package com.drarovan.base.json.parser;

public class ByteLiteralElement extends Int16LiteralElement
{
	public ByteLiteralElement(byte value)
	{
		super((short) value);
	}

	@Override
	public Object getValue()
	{
		return getByteValue();
	}

	public byte getByteValue()
	{
		return (byte) getInt64Value();
	}
}
