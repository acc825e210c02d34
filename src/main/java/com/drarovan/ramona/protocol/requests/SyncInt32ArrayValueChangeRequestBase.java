/*
 * Abstract layer between the int32 array change request and the concrete sync class. It supplies
 * the empty sync properties hook, cloning through ObjectCloner, and the link to the shared class
 * definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SyncInt32ArrayValueChangeRequestBase extends Int32ArrayValueChangeRequest implements ISyncInt32ArrayValueChangeRequestBase {
    
    protected SyncInt32ArrayValueChangeRequestBase() {
    }
    
    protected final void initSyncInt32ArrayValueChangeRequestProperties() {
    }
    
    @Override
    public SyncInt32ArrayValueChangeRequest clone() {
        // The cast throws ClassCastException if this is not a SyncInt32ArrayValueChangeRequest.
        return new ObjectCloner().cloneObject((SyncInt32ArrayValueChangeRequest) this);
    }
    
    @Override
    public SyncInt32ArrayValueChangeRequestClass<? extends SyncInt32ArrayValueChangeRequest> getDefinition() {
        return SyncInt32ArrayValueChangeRequestClass.CLASS_DEFINITION;
    }
}
