/*
 * An attribute value change request whose value is a long array, read through getValue, with a
 * matching narrowed definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt64ArrayValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInt64ArrayValueChangeRequest> getDefinition();

    long[] getValue();
}
