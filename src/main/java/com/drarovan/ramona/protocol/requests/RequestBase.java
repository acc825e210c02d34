/*
 * Redeclares clone as abstract with a Request return type and makes getDefinition throw
 * IllegalStateException unless a concrete subclass overrides it with its own class definition.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class RequestBase extends com.drarovan.ramona.core.ModelObject implements com.drarovan.ramona.protocol.requests.IRequestBase {
    protected RequestBase() {
    }

    @SuppressWarnings("unused")
    protected final void initRequestProperties() {
    }

    @Override
    public abstract Request clone();

    @Override
    public RequestClass<? extends Request> getDefinition() {
        throw new IllegalStateException();
    }
}
