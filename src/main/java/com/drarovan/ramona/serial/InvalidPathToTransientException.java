/*
 * An error carrying a starting model object, a path string and a reason text. The message
 * parameters are the object's class full name, read from the object when the message is built,
 * followed by the path and the reason.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.ModelObject;

public class InvalidPathToTransientException extends SerializationException {
    public InvalidPathToTransientException(ModelObject fromObject, String path, String reason) {
        mFromObject = fromObject;
        mPath = path;
        mReason = reason;
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[] {mFromObject.getDefinition().getFullName(), mPath, mReason};
    }

    private final ModelObject mFromObject;
    private final String mPath;
    private final String mReason;

    private static final long serialVersionUID = -569661244823421863L;
}
