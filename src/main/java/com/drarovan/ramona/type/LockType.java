/*
 * Single shared lock type that is a subtype only of itself, not even of any, and equal only to
 * itself.
 */
package com.drarovan.ramona.type;

public class LockType extends Type
{
	public static final String NAME = "lock";

	private static final LockType INSTANCE = new LockType();
	
	public static LockType getInstance()
	{
		return INSTANCE;
	}
	
	private LockType()
	{
	}

	@Override
	public boolean isSubTypeOf(Type other)
	{
		return this == other;
	}

	@Override
	public boolean isSameTypeAs(Type other)
	{
		return this == other;
	}

	@Override
	public String toString()
	{
		return NAME;
	}
}
