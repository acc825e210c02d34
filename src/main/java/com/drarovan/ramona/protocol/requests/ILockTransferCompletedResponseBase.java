/*
 * A server-side request that refers to a lock transfer by its integer transfer request id.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILockTransferCompletedResponseBase extends IServerSideRequest {
    @Override
    ObjectClassDefinition<? extends ILockTransferCompletedResponse> getDefinition();

    int getTransferRequestId();
}
