/*
 * A server-side request asking for a list of locks, each an object id and lock id pair, tagged
 * with an integer request id. The completed response carries a field of the same name.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IObtainLocksRequestBase extends IServerSideRequest {
    @Override
    ObjectClassDefinition<? extends IObtainLocksRequest> getDefinition();

    int getObtainLocksRequestId();

    List<? extends ILockId> getLocksToObtain();

    int getLocksToObtainCount();

    ILockId getLocksToObtainAt(int index);

    int getLocksToObtainIndex(ILockId value);
}
