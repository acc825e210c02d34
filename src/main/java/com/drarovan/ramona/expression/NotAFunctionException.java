package com.drarovan.ramona.expression;

/**
 * Exception class for an attempt to use a member that is not a function.
 */
public class NotAFunctionException extends ExpressionSemanticException {

	private static final long serialVersionUID = 8105927390619377400L;
	private final Expression  mExpression;


	public NotAFunctionException(final Expression expression) {
		mExpression = expression;
	}


	@Override
	protected Object[] getMessageParams() {
		// The message shows the expression in its toString form, so the expression must not be
		// null.
		return new Object[] { mExpression.toString() };
	}

}
