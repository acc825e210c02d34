/*
 * Signals that a class name could not be resolved, and passes the name as the only message
 * parameter.
 */
package com.drarovan.ramona.expression;

public class UnknownClassNameException extends ExpressionSemanticException {

    public UnknownClassNameException(final String classDefinitionName) {
        mClassDefinitionName = classDefinitionName;
    }

    public String getClassDefinitionName() {
        return mClassDefinitionName;
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[] {mClassDefinitionName};
    }

    private final String mClassDefinitionName;
}
