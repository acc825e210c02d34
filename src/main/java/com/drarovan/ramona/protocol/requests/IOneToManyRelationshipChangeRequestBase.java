/*
 * An object change request that targets one of the object's one-to-many relationships, selected by
 * integer id.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IOneToManyRelationshipChangeRequestBase extends IObjectChangeRequest {
    @Override
    ObjectClassDefinition<? extends IOneToManyRelationshipChangeRequest> getDefinition();

    int getRelationshipId();
}
