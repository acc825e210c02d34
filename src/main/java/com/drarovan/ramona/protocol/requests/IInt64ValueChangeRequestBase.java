/*
 * An attribute value change request carrying a single long value, with its definition narrowed to
 * match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt64ValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInt64ValueChangeRequest> getDefinition();

    long getValue();
}
