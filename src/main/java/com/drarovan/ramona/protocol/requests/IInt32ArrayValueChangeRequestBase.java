/*
 * An attribute value change request whose value is an int array, read through getValue, with a
 * matching narrowed definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt32ArrayValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInt32ArrayValueChangeRequest> getDefinition();

    int[] getValue();
}
