/*
 * An error naming a relationship that received a null value. The constructor asserts that the
 * definition is non-null. The message parameters are the owning class's full name and the
 * relationship name.
 */
package com.drarovan.ramona.serial;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.reflection.RelationshipDefinition;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class NullValueNotAllowedException extends SerializationException {

    public NullValueNotAllowedException(RelationshipDefinition<?, ?> relationshipDefinition) {
        assert nick(relationshipDefinition != null);
        mRelationshipDefinition = relationshipDefinition;
    }

    @Override
    protected Object[] getMessageParams() {
        return new Object[]{mRelationshipDefinition.getClassDefinition().getFullName(), mRelationshipDefinition
                .getName()};
    }

    private final RelationshipDefinition<?, ?> mRelationshipDefinition;
}
