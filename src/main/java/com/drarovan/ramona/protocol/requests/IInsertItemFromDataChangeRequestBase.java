/*
 * An insert-item change request that supplies the object to insert as a byte array, alongside the
 * inherited insert index.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInsertItemFromDataChangeRequestBase extends IInsertItemChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInsertItemFromDataChangeRequest> getDefinition();

    byte[] getObjectData();
}
