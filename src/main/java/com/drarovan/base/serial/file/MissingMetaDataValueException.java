package com.drarovan.base.serial.file;

/**
 * Exception thrown if a value is missing in a serialized document's meta data map.
 */
public class MissingMetaDataValueException extends MetaDataValueException {
    /**
     * Constructor.
     *
     * @param keyName The name of the value in the map of meta data.
     */
    public MissingMetaDataValueException(final String keyName) {
        // Only the key name is carried. There is no detail text.
        super(keyName);
    }
}
