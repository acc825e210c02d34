/*
 * An attribute value change request carrying a single double value, with its definition narrowed
 * to match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDoubleValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IDoubleValueChangeRequest> getDefinition();

    double getValue();
}
