/*
 * Evaluation error raised when a member is accessed on a null object.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.Expression;
import com.drarovan.ramona.expression.MemberAccess;

public class MemberAccessOnNullObjectException extends ExpressionEvaluationException {
    public MemberAccessOnNullObjectException(Expression theExpression) {
        super(theExpression);
    }
    
    @Override
    protected Object[] getMessageParams() {
        // Callers must pass a MemberAccess even though the constructor accepts any Expression,
        // because it is cast here to report the member's name.
        return new Object[] {((MemberAccess) getExpression()).getMemberName()};
    }

    private static final long serialVersionUID = -4362227027771639378L;

}
