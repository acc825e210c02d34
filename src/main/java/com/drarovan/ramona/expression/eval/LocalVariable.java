/*
 * Immutable triple of name, type and value, all set once in the constructor.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.type.Type;

/**
 * A named, typed value held by an {@link EvaluationContext}.
 */
public class LocalVariable
{
	public LocalVariable(final String name, final Type type, final Object value)
	{
		mName = name;
		mType = type;
		mValue = value;
	}
	
	public String getName()
	{
		return mName;
	}
	
	public Type getType()
	{
		return mType;
	}
	
	public Object getValue()
	{
		return mValue;
	}
	
	@Override
	public String toString()
	{
		// Prints only the name, so a variable named x shows as x whatever its value.
		return mName;
	}
	
	private final String mName;
	private final Type mType;
	private final Object mValue;
}
