/*
 * Single shared type of the null value; it is a subtype of itself and of every
 * ClassOrInterfaceType, and of nothing else, and equal only to itself.
 */
package com.drarovan.ramona.type;

public class NullType extends Type
{
	public static final String NAME = "null";

	private static final NullType INSTANCE = new NullType();
	
	public static NullType getInstance()
	{
		return INSTANCE;
	}
	
	private NullType()
	{
	}

	@Override
	public boolean isSubTypeOf(Type other)
	{
		return (other == this) || (other instanceof ClassOrInterfaceType);
	}

	@Override
	public boolean isSameTypeAs(Type other)
	{
		return other == this;
	}

	@Override
	public String toString()
	{
		return NAME;
	}
}
