package com.drarovan.base.serial.file;

import com.drarovan.base.serial.SerializationException;

/**
 * Exception thrown by MetaDataUtilities.
 */
public abstract class MetaDataValueException extends SerializationException {
    private final String mKeyName;

    /**
     * Constructor.
     *
     * @param keyName The name of the value in the map of meta data.
     */
    public MetaDataValueException(final String keyName) {
        // The key name is kept so that getKeyName and the message can report which meta data entry
        // failed.
        mKeyName = keyName;
    }

    /**
     * Constructor.
     *
     * @param keyName The name of the value in the map of meta data.
     * @param cause The cause of the exception.
     */
    public MetaDataValueException(final String keyName, final Throwable cause) {
        super(cause);
        mKeyName = keyName;
    }

    /**
     * Gets the name of the key or property in the meta data map.
     */
    public String getKeyName() {
        return mKeyName;
    }

    @Override
    protected Object[] getMessageParams() {
        // The key name is the only message parameter.
        return new Object[] { mKeyName };
    }

}
