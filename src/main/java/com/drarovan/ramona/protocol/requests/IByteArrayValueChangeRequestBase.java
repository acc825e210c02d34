package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * See {@link AttributeValueChangeRequest} for a general overview of the objectives of this class.
 */
public interface IByteArrayValueChangeRequestBase extends IAttributeValueChangeRequest {

    /**
     * Narrows the definition type, so callers get the byte array request definition without a
     * cast.
     */
    @Override
    ObjectClassDefinition<? extends IByteArrayValueChangeRequest> getDefinition();

    // ================================================================================================================
    // Members
    // ================================================================================================================

    /**
     * The new value of the attribute.
     */
    public byte[] getValue();
}
