/*
 * Describes the array of int64 values as one shared type whose item type is int64; it is a subtype
 * only of itself and any, and matches only itself.
 */
package com.drarovan.ramona.type;

public class Int64ArrayType
extends ArrayType
{
	public static final String NAME = "int64[]";

	private static final Int64ArrayType INSTANCE = new Int64ArrayType();

	public static Int64ArrayType getInstance()
	{
		return INSTANCE;
	}

	private Int64ArrayType()
	{
	}

	@Override
	public String toString()
	{
		return NAME;
	}

	@Override
	public boolean isSubTypeOf(Type other)
	{
		return (this == other) || (other == AnyType.getInstance());
	}

	@Override
	public boolean isSameTypeAs(Type other)
	{
		return this == other;
	}

	@Override
	public Int64Type getItemType()
	{
		return Int64Type.getInstance();
	}

}
