package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.projects.BaseSerialFileProject;

/**
 * A property element that should not exists does exist.
 */
public class PropertyAlreadyExistsException extends DocumentConversionException {
    private final PropertyIdentifier mPropertyIdentifier;
    private final String mReason;

    /**
     * Constructor.
     *
     * @param propertyIdentifier The identifier of the property.
     * @param reason The reason why the property should not exist.
     */
    public PropertyAlreadyExistsException(final PropertyIdentifier propertyIdentifier,
            final String reason) {
        // Only the identifier is required to be non-null. The reason is stored as given.
        assert BaseSerialFileProject.nick(propertyIdentifier != null);
        mPropertyIdentifier = propertyIdentifier;
        mReason = reason;
    }

    @Override
    protected Object[] getMessageParams() {
        // Parameters are in a fixed order, the identifier first and then the reason.
        return new String[] { mPropertyIdentifier.toString(), mReason };
    }
}
