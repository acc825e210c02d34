/*
 * Holds a mutable JSON boolean literal, returned boxed by getValue and printed as the bare word
 * true or false in both strict and lenient formats.
 */
package com.drarovan.base.json.parser;

import com.drarovan.base.io.IndentableOutput;

import java.io.IOException;

public class BooleanLiteralElement extends LiteralElement
{
	public BooleanLiteralElement(boolean value)
	{
		mValue = value;
	}

	@Override
	public Boolean getValue()
	{
		return mValue;
	}

	public boolean getBooleanValue()
	{
		return mValue;
	}

	public void setBooleanValue(boolean value)
	{
		mValue = value;
	}

	@Override
	public void prettyPrint(IndentableOutput o, boolean strictJSONFormat) throws IOException
	{
		o.printText(mValue ? "true" : "false");
	}

	private boolean mValue;
}
