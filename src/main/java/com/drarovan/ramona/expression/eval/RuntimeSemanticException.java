/*
 * Evaluation error wrapping a semantic exception, which stays available through its getter.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.ExpressionSemanticException;

public class RuntimeSemanticException extends ExpressionEvaluationException {
    /**
     * The constructor is protected, so instances come from this package or from subclasses.
     */
    protected RuntimeSemanticException(Expression theExpression, ExpressionSemanticException theSemanticException) {
        super(theExpression);

        mSemanticException = theSemanticException;
    }
    
    public ExpressionSemanticException getSemanticException() {
        return mSemanticException;
    }

    @Override
    protected Object[] getMessageParams() {
        // The only message parameter is the wrapped exception's localized message.
        return new Object[] {mSemanticException.getLocalizedMessage()};
    }

    private final ExpressionSemanticException mSemanticException;
}
