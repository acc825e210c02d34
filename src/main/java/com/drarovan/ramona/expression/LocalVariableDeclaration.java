/*
 * Immutable pair of a name and a Type with no value attached. LocalVariable carries a value as
 * well.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Type;

/**
 * A local variable as the semantic check sees it: a name and a declared type, no value.
 */
public class LocalVariableDeclaration
{
	public LocalVariableDeclaration(final String name, final Type type)
	{
		mName = name;
		mType = type;
	}
	
	public String getName()
	{
		return mName;
	}
	
	public Type getType()
	{
		return mType;
	}
	
	private final String mName;
	private final Type mType;
}
