/*
 * Reports an expression that failed its semantic check, keeping the instruction that held it.
 */
package com.drarovan.ramona.script;

import com.drarovan.ramona.expression.ExpressionSemanticException;

public class InvalidExpressionException extends ScriptSemanticException {

    private static final long serialVersionUID = 1383752662707471036L;

    public InvalidExpressionException(final ExpressionInstruction expressionInstruction, final ExpressionSemanticException cause) {
        super(cause);
        mExpressionInstruction = expressionInstruction;
    }

    public ExpressionInstruction getExpressionInstruction() {
        return mExpressionInstruction;
    }

    @Override
    protected Object[] getMessageParams() {
        // Uses the instruction's currently held expression text, followed by the cause's localized
        // message.
        return new Object[] { mExpressionInstruction.getExpression().toString(), getCause().getLocalizedMessage() };
    }

    private final ExpressionInstruction mExpressionInstruction;
}
