/*
 * Base for constant terms: checking returns the same instance, and needsToBeChecked is always
 * false.
 */
package com.drarovan.ramona.expression;

public abstract class Literal<T> extends Term
{
	protected Literal()
	{
	}
	
	@Override
	protected Term checkImpl(SemanticContext context) throws ExpressionSemanticException
	{
		return this;
	}
	
	public abstract T getValue();
	
	@Override
	public boolean needsToBeChecked()
	{
		return false;
	}
}
