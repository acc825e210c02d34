package com.drarovan.ramona.path;

/**
 * Exception raised when a member access path segment is not preceded by a model object.
 */
public class MemberAccessOnNonObjectException extends PathLookupException {
    private final ModelPath mPath;

    /**
     * Creates a new instance of the {@link MemberAccessOnNonObjectException} class.
     * 
     * @param path The path of the element that is not a model object.
     */
    public MemberAccessOnNonObjectException(ModelPath path) {
        mPath = path;
    }

    @Override
    protected Object[] getMessageParams() {
        // The path is rendered in name form through toString() and passed as the single message
        // parameter.
        return new String[] { mPath.toString() };
    }
}
