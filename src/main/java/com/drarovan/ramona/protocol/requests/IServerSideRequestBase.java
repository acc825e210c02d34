/*
 * Narrows the request definition to server-side request types and declares no other members.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IServerSideRequestBase extends IRequest {
    @Override
    ObjectClassDefinition<? extends IServerSideRequest> getDefinition();
}
