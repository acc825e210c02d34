/*
 * Common abstract parent of the int32 and int64 types under NumericType, adding no members.
 */
package com.drarovan.ramona.type;

public abstract class IntegerType
extends NumericType
{
	protected IntegerType()
	{
	}
}
