/*
 * An attribute value change request carrying a single int value, with its definition narrowed to
 * match.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IInt32ValueChangeRequestBase extends IAttributeValueChangeRequest {
    @Override
    ObjectClassDefinition<? extends IInt32ValueChangeRequest> getDefinition();

    int getValue();
}
