/*
 * Represents the client's own user. Its lock requests go to its Client unless they are already
 * satisfied, and it can never transfer locks.
 */
package com.drarovan.ramona.client;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.User;

import java.util.Set;

public class LocalClientUser extends User {
    private final Client mClient;

    public LocalClientUser(String name, int id, Client client) {
        super(name, id);
        assert RamonaClientServerJavaProject.nick(client != null);

        mClient = client;
    }

    public Client getClient() {
        return mClient;
    }

    /**
     * If ownsAllLocks already holds for every requested lock, the callback runs at once on the
     * caller's thread. Otherwise both the set and the callback are handed to the Client.
     */
    @Override
    public void requestLocks(Set<Lock> locks, Runnable requestLocksCompletedRunnable) {
        if(ownsAllLocks(locks)) {
            requestLocksCompletedRunnable.run();
        } else {
            mClient.requestLocks(locks, requestLocksCompletedRunnable);
        }
    }

    @Override
    protected void transferLocksTo(User toUser, Set<Lock> locksToTransfer, Runnable transferCompletedRunnable) {
        throw new IllegalStateException("LocalClientUser cannot transfer locks");
    }
}
