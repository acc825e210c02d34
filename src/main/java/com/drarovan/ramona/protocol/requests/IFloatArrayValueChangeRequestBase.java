/*
 * An attribute value change request whose value is a float array, read through getValue, with a
 * matching narrowed definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IFloatArrayValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IFloatArrayValueChangeRequest> getDefinition();

    float[] getValue();
}
