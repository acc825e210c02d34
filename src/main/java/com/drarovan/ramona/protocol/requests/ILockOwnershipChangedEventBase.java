/*
 * A client-side request reporting that a lock, identified by object id and lock id, now has a new
 * owner user id.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILockOwnershipChangedEventBase extends IClientSideRequest {
    @Override
    ObjectClassDefinition<? extends ILockOwnershipChangedEvent> getDefinition();

    int getObjectId();

    int getLockId();

    int getNewOwnerUserId();
}
