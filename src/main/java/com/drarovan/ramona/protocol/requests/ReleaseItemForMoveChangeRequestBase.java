/*
 * Holds the shared plumbing for release-for-move requests: a no-op properties init, cloning
 * through ObjectCloner and the link to the single ReleaseItemForMoveChangeRequestClass definition.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class ReleaseItemForMoveChangeRequestBase extends com.drarovan.ramona.protocol.requests.PropertyValueChangeRequest implements com.drarovan.ramona.protocol.requests.IReleaseItemForMoveChangeRequestBase {
    protected ReleaseItemForMoveChangeRequestBase() {
    }

    @SuppressWarnings("unused")
    protected final void initReleaseItemForMoveChangeRequestProperties() {
    }

    @Override
    public ReleaseItemForMoveChangeRequest clone() {
        // The cast assumes this is a ReleaseItemForMoveChangeRequest, which gives the covariant
        // return type; any other subclass would throw ClassCastException here.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((ReleaseItemForMoveChangeRequest) this);
    }

    @Override
    public ReleaseItemForMoveChangeRequestClass<? extends ReleaseItemForMoveChangeRequest> getDefinition() {
        return ReleaseItemForMoveChangeRequestClass.CLASS_DEFINITION;
    }
}
