/*
 * A one-to-many relationship change request that carries the integer position at which an item is
 * to be inserted.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInsertItemChangeRequestBase extends IOneToManyRelationshipChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInsertItemChangeRequest> getDefinition();

    int getInsertIndex();
}
