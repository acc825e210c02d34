/*
 * A remove-item change request that adds no fields, only narrowing its definition to the
 * delete-item type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDeleteItemChangeRequestBase extends IRemoveItemChangeRequest {
    @Override
    ObjectClassDefinition<? extends IDeleteItemChangeRequest> getDefinition();
}
