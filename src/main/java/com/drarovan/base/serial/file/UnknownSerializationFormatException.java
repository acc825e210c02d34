package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Exception thrown when serialized data has an unknown serialization format.
 */
public class UnknownSerializationFormatException extends SerializationException {
    private static final long serialVersionUID = 4862159813384235945L;

    private final int mFormatType;

    /**
     * Constructor.
     *
     * @param formatType The format type that was detected from the data.
     */
    public UnknownSerializationFormatException(final int formatType) {
        // This is the raw format type read from the data, kept for getFormatType and the message.
        mFormatType = formatType;
    }

    /**
     * Gets the format type that was detected from the data.
     */
    public int getFormatType() {
        return mFormatType;
    }

    @Override
    protected Object[] getMessageParams() {
        // The int is boxed to an Integer as the only message parameter.
        return new Object[] { mFormatType };
    }
}
