/*
 * Singleton array type named "int16[]". Equality is by identity, it is assignable only to itself
 * or AnyType, and its item type is reported as the Int32Type singleton.
 */
package com.drarovan.ramona.type;

public class Int16ArrayType extends ArrayType
{
	public static Int16ArrayType getInstance()
	{
		return INSTANCE;
	}


	private static final Int16ArrayType INSTANCE = new Int16ArrayType();


	private Int16ArrayType()
	{
	}


	@Override
	public String toString()
	{
		return NAME;
	}


	@Override
	public boolean isSubTypeOf(final Type targetType)
	{
		return this == targetType ||
			   targetType == AnyType.getInstance();
	}


	@Override
	public boolean isSameTypeAs(final Type targetType)
	{
		return this == targetType;
	}


	@Override
	public Int32Type getItemType()
	{
		return Int32Type.getInstance();
	}


	public static final String NAME = "int16[]";
}
