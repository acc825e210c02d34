/*
 * Semantic error for a call whose argument count differs from the expected count, holding the call
 * expression and both counts.
 */
package com.drarovan.ramona.expression;

public class IncorrectNumberOfArgumentsInCallException extends ExpressionSemanticException
{
	private final Expression mExpression;
	private final int mNumArgumentsExpected;
	private final int mNumArgumentsProvided;
	
	public IncorrectNumberOfArgumentsInCallException(Expression expression, int numArgumentsExpected, int numArgumentsProvided)
	{
		super();
		mExpression = expression;
		mNumArgumentsExpected = numArgumentsExpected;
		mNumArgumentsProvided = numArgumentsProvided;
	}
	
	public Expression getExpression()
	{
		return mExpression;
	}
	
	public int getNumArgumentsExpected()
	{
		return mNumArgumentsExpected;
	}
	
	public int getNumArgumentsProvided()
	{
		return mNumArgumentsProvided;
	}
	
	@Override
	protected Object[] getMessageParams()
	{
		// Message parameters in order: the expression's text, the expected count, then the
		// provided count. The ints are boxed to Integer, and the trailing comma adds no fourth
		// element.
		return new Object[] {
			mExpression.toString(),
			mNumArgumentsExpected,
			mNumArgumentsProvided,
		};
	}
	
	private static final long serialVersionUID = 7466030320335786275L;
}
