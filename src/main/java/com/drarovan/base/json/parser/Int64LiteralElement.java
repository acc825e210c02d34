/*
 * Holds a JSON integer literal as a primitive long, which the narrower literal classes build on.
 * getValue boxes it as a Long, the BigInteger and BigDecimal views convert it exactly, and
 * prettyPrint writes its decimal digits.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class Int64LiteralElement extends IntegerLiteralElement
{
	public Int64LiteralElement(long value)
	{
		super();
		mValue = value;
	}

	@Override
	public Object getValue()
	{
		return mValue;
	}

	@Override
	public BigInteger getBigIntegerValue()
	{
		return BigInteger.valueOf(mValue);
	}

	@Override
	public BigDecimal getBigDecimalValue()
	{
		return BigDecimal.valueOf(mValue);
	}

	/**
	 * Subclasses read through this and narrow the result; since each stores only values of its own
	 * width, the casts lose nothing.
	 */
	public long getInt64Value()
	{
		return mValue;
	}

	@Override
	public void prettyPrint(IndentableOutput o, boolean strictJSONFormat) throws IOException
	{
		o.printText(String.valueOf(mValue));
	}

	private final long mValue;
}
