/*
 * Evaluation error for a call whose argument at a given position was rejected against an expected
 * type. The position, the expected type and the rejected value stay available through getters.
 */
package com.drarovan.ramona.expression.eval;

import com.drarovan.ramona.expression.CallExpression;
import com.drarovan.ramona.type.Type;

public class InvalidParameterValueException extends ExpressionEvaluationException {

    public InvalidParameterValueException(CallExpression theExpression, int theParameterIndex, Type theExpectedType, Object theParameterValue) {
        super(theExpression);

        mParameterIndex = theParameterIndex;
        mExpectedType = theExpectedType;
        mParameterValue = theParameterValue;
    }
    
    public int getParameterIndex() {
        return mParameterIndex;
    }
    
    public Type getExpectedType() {
        return mExpectedType;
    }
    
    public Object getParameterValue() {
        return mParameterValue;
    }


    @Override
    protected Object[] getMessageParams() {
        // The index is stored zero-based but reported one-based, so the first argument (index 0)
        // appears as 1. The rejected value is kept but is not part of the message.
        return new Object[] {mParameterIndex + 1, mExpectedType};
    }
    
    private final int mParameterIndex;
    private final Type mExpectedType;
    private final Object mParameterValue;
    
    private static final long serialVersionUID = -4164822124917114496L;
}
