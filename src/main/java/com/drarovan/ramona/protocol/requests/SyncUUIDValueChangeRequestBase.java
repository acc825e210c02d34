/*
 * Provides cloning and the class-definition lookup for the synchronous UUID change request. It
 * declares no properties, so its initialiser body is empty.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

/**
 * Synchronous version of UUIDValueChangeRequest.
 */
public abstract class SyncUUIDValueChangeRequestBase
    extends UUIDValueChangeRequest implements ISyncUUIDValueChangeRequestBase {
    protected SyncUUIDValueChangeRequestBase() {
    }

    protected final void initSyncUUIDValueChangeRequestProperties() {
    }

    @Override
    public SyncUUIDValueChangeRequest clone() {
        // The cast lets ObjectCloner return the concrete request type.
        return new ObjectCloner().cloneObject((SyncUUIDValueChangeRequest)this);
    }
    @Override
    public SyncUUIDValueChangeRequestClass<? extends SyncUUIDValueChangeRequest> getDefinition() {
        return SyncUUIDValueChangeRequestClass.CLASS_DEFINITION;
    }
}
