/*
 * Singleton array type "int32[]" whose items have Int32Type. Equality is by identity, and it is
 * assignable only to itself or AnyType, not to any other array type.
 */
package com.drarovan.ramona.type;

public class Int32ArrayType extends ArrayType
{

	public static Int32ArrayType getInstance()
	{
		return INSTANCE;
	}
	
	
	private static final Int32ArrayType INSTANCE = new Int32ArrayType();
	
	
	private Int32ArrayType()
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
	
	
	
	public static final String NAME = "int32[]";
}
