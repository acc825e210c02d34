/*
 * Abstract base for the synchronous int64 array change request. It provides the empty properties
 * hook, cloning via ObjectCloner, and getDefinition pointing to the shared class definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SyncInt64ArrayValueChangeRequestBase extends Int64ArrayValueChangeRequest implements ISyncInt64ArrayValueChangeRequestBase {
    
    protected SyncInt64ArrayValueChangeRequestBase() {
    }
    
    protected final void initSyncInt64ArrayValueChangeRequestProperties() {
    }
    
    @Override
    public SyncInt64ArrayValueChangeRequest clone() {
        // The cast throws ClassCastException if this is not a SyncInt64ArrayValueChangeRequest.
        return new ObjectCloner().cloneObject((SyncInt64ArrayValueChangeRequest) this);
    }
    
    @Override
    public SyncInt64ArrayValueChangeRequestClass<? extends SyncInt64ArrayValueChangeRequest> getDefinition() {
        return SyncInt64ArrayValueChangeRequestClass.CLASS_DEFINITION;
    }
}
