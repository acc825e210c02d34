/*
 * User whose lock transfer completes at once, in the calling thread: each lock is moved to the
 * receiving user, and then the completion runnable runs.
 */
package com.drarovan.ramona.core;

import java.util.Set;

import static com.drarovan.projects.RamonaCoreJavaProject.nick;

public class LocalUser extends User
{
    // Constructors

    public LocalUser(String name, int id)
    {
        super(name, id);
    }

    // Protected Methods

    @Override
    protected void transferLocksTo(User toUser, Set<Lock> locksToTransfer,
        Runnable transferCompletedRunnable)
    {
        // Preconditions: the target is another user of the same object manager, and this user owns
        // every lock being transferred.
        assert nick(toUser != null);
        assert nick(toUser != this);
        assert nick(toUser.getObjectManager() == this.getObjectManager());

        assert nick(locksToTransfer != null);
        assert nick(ownsAllLocks(locksToTransfer));
        assert nick(transferCompletedRunnable != null);

        for (final Lock lock : locksToTransfer) {
            lock.transferTo(toUser);
        }

        // Runs after every lock has moved and before this method returns; if a transferTo call
        // throws, it is not run.
        transferCompletedRunnable.run();
    }
}
