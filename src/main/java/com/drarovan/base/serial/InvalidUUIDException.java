/*
 * Reports text that could not be read as a UUID and keeps that text for the error message.
 */
package com.drarovan.base.serial;

public class InvalidUUIDException extends SerializationException {

    public InvalidUUIDException(final String text) {
        mText = text;
    }

    @Override
    protected Object[] getMessageParams() {
        return new String[]{mText};
    }

    private final String mText;

    private static final long serialVersionUID = -3759668376671403454L;

}
