/*
 * An attribute value change request that names the chosen enum value by an integer id, not by an
 * object.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IEnumValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IEnumValueChangeRequest> getDefinition();

    int getEnumValueId();
}
