/*
 * Restricts a request to the server. apply rejects client-side use with InvalidRequestException;
 * otherwise it casts the caller to ClientHandler and passes it to applyToServer, which subclasses
 * implement.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.server.ClientHandler;

public abstract class ServerSideRequest extends ServerSideRequestBase implements com.drarovan.ramona.protocol.requests.IServerSideRequest {
    protected ServerSideRequest() {
    }

    protected final void initServerSideRequest() {
        // The general request init runs before this level's properties init, keeping base-first
        // order.
        super.initRequest();
        this.initServerSideRequestProperties();
    }

    @Override
    public final void apply(final ClientOrServer clientOrServer) throws InvalidRequestException {
        if (clientOrServer.isClient()) {
            throw new InvalidRequestException("Requests of type " + this.getClass().getName() + " cannot be applied on the client side.");
        }

        // Every non-client caller is treated as a ClientHandler; any other type would raise an
        // uncaught ClassCastException.
        this.applyToServer((ClientHandler) clientOrServer);
    }

    // requests
    protected abstract void applyToServer(final ClientHandler clientHandler) throws InvalidRequestException;
}
