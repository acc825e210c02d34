/*
 * An attribute value change request carrying a Color value, with its definition narrowed to the
 * color request type.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.base.color.Color;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IColorValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IColorValueChangeRequest> getDefinition();

    Color getValue();
}
