/*
 * Wraps an expression evaluation failure raised while executing a script.
 */
package com.drarovan.ramona.script;

import com.drarovan.ramona.expression.eval.ExpressionEvaluationException;

public class ErrorEvaluatingExpressionException extends ScriptExecutionException {

    private static final long serialVersionUID = 2362948794400217111L;

    public ErrorEvaluatingExpressionException(final ExpressionEvaluationException cause) {
        super(cause);
    }

    @Override
    public ExpressionEvaluationException getCause() {
        // The constructor takes only ExpressionEvaluationException, so this narrowing cast holds.
        return (ExpressionEvaluationException) super.getCause();
    }

    @Override
    protected Object[] getMessageParams() {
        // Message parameters are the failing expression's text followed by the cause's localized
        // message.
        return new Object[] { getCause().getExpression().toString(), getCause().getLocalizedMessage() };
    }
}
