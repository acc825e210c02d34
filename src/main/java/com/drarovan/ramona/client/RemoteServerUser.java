/*
 * Stands for the server as a user on the client side; it keeps the base User behaviour, except
 * that lock transfer always throws.
 */
package com.drarovan.ramona.client;

import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.User;

import java.util.Set;

public class RemoteServerUser extends User {
    public RemoteServerUser(String name, int id) {
        super(name, id);
    }

    @Override
    protected void transferLocksTo(User toUser, Set<Lock> locksToTransfer, Runnable transferCompletedRunnable) {
        throw new IllegalStateException("Remote server user cannot transfer locks");
    }
}
