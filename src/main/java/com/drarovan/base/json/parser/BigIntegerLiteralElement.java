/*
 * Holds an arbitrary-size JSON integer literal as a non-null BigInteger. Both getValue and
 * getBigIntegerValue return it unchanged, it is widened to a BigDecimal with scale 0 on request,
 * and it prints as its plain decimal digits.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;
import com.drarovan.projects.BaseJsonParserProject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.BigInteger;

public class BigIntegerLiteralElement extends IntegerLiteralElement
{
	public BigIntegerLiteralElement(BigInteger value)
	{
		super();
		assert BaseJsonParserProject.nick(value != null);
		mValue = value;
	}

	@Override
	public BigInteger getValue()
	{
		return mValue;
	}

	@Override
	public BigInteger getBigIntegerValue()
	{
		return mValue;
	}

	@Override
	public BigDecimal getBigDecimalValue()
	{
		return new BigDecimal(mValue);
	}

	@Override
	public void prettyPrint(IndentableOutput o, boolean strictJSONFormat) throws IOException
	{
		o.printText(mValue.toString());
	}

	private final BigInteger mValue;
}
