/*
 * An exception for a property whose object reference cannot be used, carrying the property
 * identifier and a free-text reason.
 */
package com.drarovan.base.serial.file;

import com.drarovan.base.serial.PropertyIdentifier;
import com.drarovan.projects.BaseSerialFileProject;

public class BadObjectReferenceException extends DocumentConversionException {
    public BadObjectReferenceException(final PropertyIdentifier propertyIdentifier, final String reason) {
        assert BaseSerialFileProject.nick(propertyIdentifier != null);
        mPropertyIdentifier = propertyIdentifier;
        mReason = reason;
    }

    @Override
    protected Object[] getMessageParams() {
        // Message parameters are, in order, the identifier's string form and then the reason. The
        // reason is passed through unchanged, even if null.
        return new String[]{ mPropertyIdentifier.toString(), mReason };
    }

    private final PropertyIdentifier mPropertyIdentifier;
    private final String mReason;
}
