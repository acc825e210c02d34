package com.drarovan.base.serial.file;

import com.drarovan.base.serial.ClassIdentifier;
import com.drarovan.projects.BaseSerialFileProject;

/**
 * Exception thrown if an object element was expected, but it was not present.
 */
public class MissingElementException extends DocumentConversionException {
    private final ClassIdentifier mClassIdentifier;

    /**
     * Constructor.
     *
     * @param classIdentifier The identifier of the element that was expected.
     */
    public MissingElementException(final ClassIdentifier classIdentifier) {
        // The identifier must be non-null because its toString is called when the message is
        // built.
        assert BaseSerialFileProject.nick(classIdentifier != null);
        mClassIdentifier = classIdentifier;
    }

    @Override
    protected Object[] getMessageParams() {
        return new String[] { mClassIdentifier.toString() };
    }
}
