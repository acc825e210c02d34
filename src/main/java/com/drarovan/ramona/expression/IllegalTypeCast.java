/*
 * Semantic error for a disallowed cast, holding the target and source types.
 */
package com.drarovan.ramona.expression;

import com.drarovan.ramona.type.Type;

public class IllegalTypeCast extends ExpressionSemanticException
{
	private final Type mToType;
	private final Type mFromType;
	
	public IllegalTypeCast(Type toType, Type fromType)
	{
		super();
		mToType = toType;
		mFromType = fromType;
	}
	
	public Type getToType()
	{
		return mToType;
	}
	
	public Type getFromType()
	{
		return mFromType;
	}
	
	@Override
	protected Object[] getMessageParams()
	{
		return new String[] {
			mFromType.toString(),
			mToType.toString()
		};
	}
	
	private static final long serialVersionUID = 5739313294875280882L;
}
