/*
 * An attribute value change request carrying a single float value, with its definition narrowed to
 * match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IFloatValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IFloatValueChangeRequest> getDefinition();

    float getValue();
}
