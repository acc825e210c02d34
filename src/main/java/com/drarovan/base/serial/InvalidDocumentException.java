/*
 * Reports a malformed serialized document, carrying a reason string as its only message parameter.
 */
package com.drarovan.base.serial;

public class InvalidDocumentException extends SerializationException {

    public InvalidDocumentException(final String reason, final Throwable cause) {
        super(cause);
        mReason = reason;
    }

    public InvalidDocumentException(final String reason) {
        mReason = reason;
    }

    public InvalidDocumentException(final Throwable cause) {
        super(cause);
        // The reason is taken from the cause's message, which can be null; a null cause throws
        // NullPointerException here.
        mReason = cause.getMessage();
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[]{mReason};
    }

    private final String mReason;

    private static final long serialVersionUID = 5183397886110081363L;

}
