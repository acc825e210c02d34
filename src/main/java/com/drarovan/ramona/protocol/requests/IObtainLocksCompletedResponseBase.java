/*
 * A client-side request signalling that an obtain-locks request, identified by its request id, has
 * completed.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IObtainLocksCompletedResponseBase extends IClientSideRequest {
    @Override
    ObjectClassDefinition<? extends IObtainLocksCompletedResponse> getDefinition();

    int getObtainLocksRequestId();
}
