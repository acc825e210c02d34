package com.drarovan.ramona.path;

/**
 * Exception for a path whose referenced element is not a one-to-one relationship.
 */
public class ExpectedOneToOneRelationshipException extends PathLookupException {
    private final ModelPath mPath;

    /**
     * Creates a new instance of the {@link ExpectedOneToOneRelationshipException} class.
     * 
     * @param path The path to the element.
     */
    public ExpectedOneToOneRelationshipException(ModelPath path) {
        // No null check is done here, so getPath returns whatever was passed, including null.
        mPath = path;
    }

    /**
     * Gets the path to the element.
     * 
     * @return The path.
     */
    public ModelPath getPath() {
        return mPath;
    }
}
