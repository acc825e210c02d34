/*
 * Semantic error for an argument whose type does not match its parameter, keeping the zero-based
 * index and both types.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Type;

public class InvalidTypeForParameterException extends ExpressionSemanticException
{
	public InvalidTypeForParameterException(int parameterIndex, Type expectedType, Type actualType)
	{
		super();
		mParameterIndex = parameterIndex;
		mExpectedType = expectedType;
		mActualType = actualType;
	}
	
	public int getParameterIndex()
	{
		return mParameterIndex;
	}
	
	public Type getExpectedType()
	{
		return mExpectedType;
	}
	
	public Type getActualType()
	{
		return mActualType;
	}
	
	@Override
	protected Object[] getMessageParams()
	{
		// The index is shown one-based, so index 0 appears as 1; the types are passed as objects,
		// not as strings.
		return new Object[] {
			mParameterIndex + 1,
			mExpectedType,
			mActualType
		};
	}
	
	private final int mParameterIndex;
	private final Type mExpectedType;
	private final Type mActualType;
	
	private static final long serialVersionUID = -1086610328179210029L;
}
