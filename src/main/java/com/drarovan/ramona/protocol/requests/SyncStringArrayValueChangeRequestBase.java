/*
 * Supplies cloning and the class-definition lookup for the synchronous string array change
 * request. It has no properties of its own, so its initialiser is empty.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

/**
 * Synchronous version of StringArrayValueChangeRequest.
 */
public abstract class SyncStringArrayValueChangeRequestBase
    extends StringArrayValueChangeRequest implements ISyncStringArrayValueChangeRequestBase {
    protected SyncStringArrayValueChangeRequestBase() {
    }

    protected final void initSyncStringArrayValueChangeRequestProperties() {
    }

    @Override
    public SyncStringArrayValueChangeRequest clone() {
        // The cast gives ObjectCloner the concrete type so the clone is returned as that type.
        return new ObjectCloner().cloneObject((SyncStringArrayValueChangeRequest)this);
    }
    @Override
    public SyncStringArrayValueChangeRequestClass<? extends SyncStringArrayValueChangeRequest> getDefinition() {
        return SyncStringArrayValueChangeRequestClass.CLASS_DEFINITION;
    }
}
