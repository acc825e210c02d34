/*
 * Signals that an enum name could not be resolved, and passes the name as the only message
 * parameter.
 */
package com.drarovan.ramona.expression;

public class UnknownEnumNameException extends ExpressionSemanticException {

    public UnknownEnumNameException(final String enumName) {
        mEnumName = enumName;
    }

    public String getEnumName() {
        return mEnumName;
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[] {mEnumName};
    }

    private final String mEnumName;

    /**
     * Fixes the serialization version of this exception, so a serialized instance does not depend
     * on a computed default.
     */
    private static final long serialVersionUID = 3132862993639420639L;
}
