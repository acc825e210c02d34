/*
 * An object change request that targets a single property of the object, selected by integer id.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IPropertyValueChangeRequestBase extends IObjectChangeRequest {
    @Override
    ObjectClassDefinition<? extends IPropertyValueChangeRequest> getDefinition();

    int getPropertyId();
}
