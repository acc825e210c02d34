/*
 * Abstract base for integer literals, each of which must expose its value as a BigInteger.
 */
package com.drarovan.base.json.parser;

import java.math.BigInteger;

public abstract class IntegerLiteralElement extends NumericLiteralElement
{
	protected IntegerLiteralElement()
	{
		super();
	}

	public abstract BigInteger getBigIntegerValue();
}
