/*
 * Evaluation error for an expression whose value cannot be changed; its message carries only the
 * expression's text.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Expression;

public class ValueCannotBeChangedException extends ExpressionEvaluationException {
    public ValueCannotBeChangedException(Expression theExpression) {
        super(theExpression);
    }
    
    @Override
    protected Object[] getMessageParams() {
        return new Object[] {getExpression().toString()};
    }
}
