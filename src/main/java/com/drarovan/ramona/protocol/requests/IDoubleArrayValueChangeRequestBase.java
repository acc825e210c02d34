/*
 * An attribute value change request whose value is a double array, read through getValue, with a
 * matching narrowed definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDoubleArrayValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IDoubleArrayValueChangeRequest> getDefinition();

    double[] getValue();
}
