/*
 * A property error for an external object reference on a relationship. It keeps the reference
 * string and a reason: the cause's localized message when a cause is given, otherwise an empty
 * reason. Its message parameters are the declaring class name, the property name, the reference
 * and the reason.
 */
package com.drarovan.ramona.serial;

import com.drarovan.ramona.reflection.RelationshipDefinition;

public class InvalidExternalReferenceException extends PropertyException {

    private static final long serialVersionUID = -2616334992134082650L;

    public InvalidExternalReferenceException(RelationshipDefinition<?, ?> property, String externalReference,
            Throwable cause) {
        super(property, cause);
        mExternalReference = externalReference;
        mReason = cause != null ? cause.getLocalizedMessage() : "";
    }

    public InvalidExternalReferenceException(RelationshipDefinition<?, ?> property, String externalReference) {
        this(property, externalReference, null);
    }

    public String getExternalReference() {
        return mExternalReference;
    }

    @Override
    protected Object[] getMessageParams() {
        // String.valueOf turns a null reference into the text "null", so building the message does
        // not fail on it.
        return new String[]{mPropertyDefinition.getDeclaringClass().getName(), mPropertyDefinition.getName(),
                String.valueOf(mExternalReference), mReason};
    }

    private final String mExternalReference;
    private final String mReason;
}
