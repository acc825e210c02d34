/*
 * User backed by a remote client's handler; lock transfers are delegated to that handler, which
 * receives the target user, the locks and the callback to run on completion.
 */
package com.drarovan.ramona.server;

import com.drarovan.ramona.core.Lock;
import com.drarovan.ramona.core.User;

import java.util.Set;

public class RemoteClientUser extends User {

	public RemoteClientUser(ClientHandler clientHandler, String userName, int mClientId) {
		super(userName, mClientId);
		mClientHandler = clientHandler;
	}

	public ClientHandler getClientHandler() {
		return mClientHandler;
	}

	@Override
	protected void transferLocksTo(User toUser, Set<Lock> locksToTransfer, Runnable transferCompletedRunnable) {
		mClientHandler.transferLocksTo(toUser, locksToTransfer, transferCompletedRunnable);
	}

// private

	final private ClientHandler mClientHandler;
}
