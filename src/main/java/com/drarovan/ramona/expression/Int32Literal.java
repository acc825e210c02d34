/*
 * Literal for a 32-bit int whose type is always the Int32Type instance.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Int32Type;

import java.io.IOException;
import java.io.Writer;

public class Int32Literal extends NumericLiteral<Integer>
{
	public Int32Literal(int value)
	{
		super();
		mValue = value;
	}
	
	@Override
	public Int32Type getType()
	{
		return Int32Type.getInstance();
	}
	
	@Override
	public Integer getValue()
	{
		return mValue;
	}
	
	@Override
	public void prettyPrint(Writer out) throws IOException
	{
		// Plain decimal text with no suffix, so -5 prints "-5", the same text an Int64Literal of
		// -5 gives.
		out.write(String.valueOf(mValue));
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	private final int mValue;
}
