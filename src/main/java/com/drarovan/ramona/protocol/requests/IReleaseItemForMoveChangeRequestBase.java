/*
 * A property value change request that adds no fields of its own, only a narrowed definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IReleaseItemForMoveChangeRequestBase extends IPropertyValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IReleaseItemForMoveChangeRequest> getDefinition();
}
