/*
 * An insert-item change request that names the object to insert by an integer id instead of
 * carrying its data.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInsertItemWithIdChangeRequestBase extends IInsertItemChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInsertItemWithIdChangeRequest> getDefinition();

    int getObjectIdToInsert();
}
