/*
 * Abstract base under the int64 value change request. It adds an empty sync properties hook,
 * cloning through ObjectCloner, and the link to the shared class definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SyncInt64ValueChangeRequestBase extends Int64ValueChangeRequest implements ISyncInt64ValueChangeRequestBase {
    
    protected SyncInt64ValueChangeRequestBase() {
    }
    
    protected final void initSyncInt64ValueChangeRequestProperties() {
    }
    
    @Override
    public SyncInt64ValueChangeRequest clone() {
        // The cast throws ClassCastException for any other subclass of this base.
        return new ObjectCloner().cloneObject((SyncInt64ValueChangeRequest) this);
    }
    
    @Override
    public SyncInt64ValueChangeRequestClass<? extends SyncInt64ValueChangeRequest> getDefinition() {
        return SyncInt64ValueChangeRequestClass.CLASS_DEFINITION;
    }
}
