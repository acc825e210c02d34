/*
 * Narrows the definition every request returns to one typed over client-side request types.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IClientSideRequestBase extends IRequest {
    @Override
    ObjectClassDefinition<? extends IClientSideRequest> getDefinition();
}
