/*
 * Wraps the serialization error raised while reading one item of a relationship. Its message
 * parameters are the owning class's full name, the relationship name and the cause's localized
 * message. This replaces the base class's declaring-class name.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.reflection.RelationshipDefinition;

public class CouldNotReadRelationshipItemException extends PropertyException {

    public CouldNotReadRelationshipItemException(RelationshipDefinition<? extends IModelObject, ?> relationship,
            SerializationException cause) {
        super(relationship, cause);
    }

    @Override
    protected Object[] getMessageParams() {
        return new String[]{mPropertyDefinition.getClassDefinition().getFullName(), mPropertyDefinition.getName(),
                getCause().getLocalizedMessage()};
    }
}
