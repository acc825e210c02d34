/*
 * Evaluation error for a failed type cast, carrying the underlying cause.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.TypeCastExpression;

public class TypeCastException extends ExpressionEvaluationException {
    private static final long serialVersionUID = -6473771190644108113L;

    public TypeCastException(TypeCastExpression theExpression, Throwable theCause) {
        super(theExpression, theCause);
    }
    
    @Override
    protected Object[] getMessageParams() {
        // A non-null cause is required here, because its localized message follows the cast
        // expression's text.
        return new Object[] {getExpression().toString(), getCause().getLocalizedMessage()};
    }
}
