package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

/**
 * See {@link AttributeValueChangeRequest} for a general overview of the objectives of this class.
 */
public interface IBoolValueChangeRequestBase extends IAttributeValueChangeRequest {

    /**
     * Narrows the definition type, so callers get the bool request definition without a cast.
     */
    @Override
    ObjectClassDefinition<? extends IBoolValueChangeRequest> getDefinition();

    // ================================================================================================================
    // Members
    // ================================================================================================================

    /**
     * The new value of the attribute.
     */
    public boolean getValue();
}
