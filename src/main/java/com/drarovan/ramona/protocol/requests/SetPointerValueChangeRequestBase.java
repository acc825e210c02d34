/*
 * Narrows clone to a SetPointerValueChangeRequest return type, adds a no-op properties init and
 * throws IllegalStateException from getDefinition until a concrete subclass overrides it.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class SetPointerValueChangeRequestBase extends PropertyValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISetPointerValueChangeRequestBase {
    protected SetPointerValueChangeRequestBase() {
    }

    @SuppressWarnings("unused")
    protected final void initSetPointerValueChangeRequestProperties() {
    }

    @Override
    public abstract SetPointerValueChangeRequest clone();

    @Override
    public SetPointerValueChangeRequestClass<? extends SetPointerValueChangeRequest> getDefinition() {
        throw new IllegalStateException();
    }
}
