/*
 * A one-to-many relationship change request that carries the integer position of the item to
 * remove.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IRemoveItemChangeRequestBase extends IOneToManyRelationshipChangeRequest {
    @Override
    ObjectClassDefinition<? extends IRemoveItemChangeRequest> getDefinition();

    int getIndexToRemove();
}
