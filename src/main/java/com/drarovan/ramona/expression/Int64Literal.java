/*
 * Literal for a 64-bit long whose type is always the Int64Type instance.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Int64Type;

import java.io.IOException;
import java.io.Writer;

public class Int64Literal extends NumericLiteral<Long>
{
	public Int64Literal(long value)
	{
		super();
		mValue = value;
	}
	
	@Override
	public Int64Type getType()
	{
		return Int64Type.getInstance();
	}
	
	@Override
	public Long getValue()
	{
		return mValue;
	}
	
	@Override
	public void prettyPrint(Writer output) throws IOException
	{
		// No "L" suffix is written, so the text alone, e.g. "5", does not tell it apart from an
		// Int32Literal of 5.
		output.write(String.valueOf(mValue));
	}
	
	@Override
	public Object accept(ExpressionVisitor visitor) throws Exception
	{
		return visitor.visit(this);
	}
	
	private final long mValue;
}
