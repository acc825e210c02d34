/*
 * Narrows clone to a ServerSideRequest return type, adds a no-op properties init and makes
 * getDefinition throw IllegalStateException until a concrete subclass overrides it.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class ServerSideRequestBase extends com.drarovan.ramona.protocol.requests.Request implements com.drarovan.ramona.protocol.requests.IServerSideRequestBase {
    protected ServerSideRequestBase() {
    }

    @SuppressWarnings("unused")
    protected final void initServerSideRequestProperties() {
    }

    @Override
    public abstract ServerSideRequest clone();

    @Override
    public ServerSideRequestClass<? extends ServerSideRequest> getDefinition() {
        throw new IllegalStateException();
    }
}
