/*
 * Singleton array type "float[]" whose items have FloatType. Equality is by identity, and it is
 * assignable only to itself or AnyType, never to another array type.
 */
package com.drarovan.ramona.type;

public class FloatArrayType extends ArrayType
{
	public static FloatArrayType getInstance()
	{
		return INSTANCE;
	}
	
	
	private static final FloatArrayType INSTANCE = new FloatArrayType();
	
	
	private FloatArrayType()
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
	public FloatType getItemType()
	{
		return FloatType.getInstance();
	}
	
	
	public static final String NAME = "float[]";
}
