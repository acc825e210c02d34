/*
 * An insert-item change request that carries the object to insert as String data rather than as
 * bytes.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInsertItemFromJSONDataChangeRequestBase extends IInsertItemChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInsertItemFromJSONDataChangeRequest> getDefinition();

    String getObjectData();
}
