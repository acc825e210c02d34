/*
 * An attribute value change request whose value is a short array, read through getValue, with a
 * matching narrowed definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt16ArrayValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInt16ArrayValueChangeRequest> getDefinition();

    short[] getValue();
}
