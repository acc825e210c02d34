/*
 * Wraps an InvalidTypeException; its only message parameter is the wrapped cause's localized
 * message.
 */
package com.drarovan.ramona.expression;

public class InvalidTypeInExpressionException extends ExpressionSemanticException
{
	public InvalidTypeInExpressionException(InvalidTypeException cause)
	{
		super(cause);
	}
	
	@Override
	protected Object[] getMessageParams()
	{
		return new Object[] { getCause().getLocalizedMessage() };
	}
	
	private static final long serialVersionUID = 5871344641172566204L;
}
