/*
 * A one-to-many relationship change request with no index or payload, carrying only the inherited
 * object and relationship ids.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IRemoveAllItemsChangeRequestBase extends IOneToManyRelationshipChangeRequest {
    @Override
    ObjectClassDefinition<? extends IRemoveAllItemsChangeRequest> getDefinition();
}
