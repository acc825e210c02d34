/*
 * An error carrying a one-to-many relationship definition and a number of objects. Both are
 * exposed through getters. The message parameters are the owning class's full name, the
 * relationship name and the count. Because the count is boxed as an Integer, the parameter array
 * is Object[] rather than String[]. No cause is recorded.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.reflection.OneToManyRelationshipDefinition;

public class InvalidNumberOfObjectsInOneToManyRelationshipException
        extends SerializationException {

    public InvalidNumberOfObjectsInOneToManyRelationshipException(
            OneToManyRelationshipDefinition<?> relationshipDefinition,
            int numObjects) {
        mRelationshipDefinition = relationshipDefinition;
        mNumObjects = numObjects;
    }

    public OneToManyRelationshipDefinition<?> getRelationshipDefinition() {
        return mRelationshipDefinition;
    }

    public int getNumObjects() {
        return mNumObjects;
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[]{
            mRelationshipDefinition.getClassDefinition().getFullName(),
            mRelationshipDefinition.getName(),
            mNumObjects
        };
    }

    private final OneToManyRelationshipDefinition<?> mRelationshipDefinition;
    private final int mNumObjects;
}
