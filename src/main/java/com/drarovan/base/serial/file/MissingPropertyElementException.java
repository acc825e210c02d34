package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.projects.BaseSerialFileProject;

/**
 * Exception thrown if an property element was expected, but it was not present.
 */
public class MissingPropertyElementException extends DocumentConversionException {
    private final PropertyIdentifier mPropertyIdentifier;

    /**
     * Constructor.
     *
     * @param propertyIdentifier The identifier of the property that was expected.
     */
    public MissingPropertyElementException(final PropertyIdentifier propertyIdentifier) {
        // The identifier must be non-null because its toString is called when the message
        // parameters are built.
        assert BaseSerialFileProject.nick(propertyIdentifier != null);
        mPropertyIdentifier = propertyIdentifier;
    }

    @Override
    protected Object[] getMessageParams() {
        return new String[] { mPropertyIdentifier.toString() };
    }
}
