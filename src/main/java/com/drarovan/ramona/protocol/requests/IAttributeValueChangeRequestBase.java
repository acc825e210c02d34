/*
 * Narrows the property value change request contract so getDefinition returns an attribute value
 * change request definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAttributeValueChangeRequestBase extends IPropertyValueChangeRequest {

    @Override
    ObjectClassDefinition<? extends IAttributeValueChangeRequest> getDefinition();

}
