/*
 * Abstract base under the int32 value change request. It supplies an empty sync properties hook,
 * an ObjectCloner-based clone and the link to the shared class definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SyncInt32ValueChangeRequestBase extends Int32ValueChangeRequest implements ISyncInt32ValueChangeRequestBase {
    
    protected SyncInt32ValueChangeRequestBase() {
    }
    
    protected final void initSyncInt32ValueChangeRequestProperties() {
    }
    
    @Override
    public SyncInt32ValueChangeRequest clone() {
        // The cast fails with ClassCastException for any other subclass of this base.
        return new ObjectCloner().cloneObject((SyncInt32ValueChangeRequest) this);
    }
    
    @Override
    public SyncInt32ValueChangeRequestClass<? extends SyncInt32ValueChangeRequest> getDefinition() {
        return SyncInt32ValueChangeRequestClass.CLASS_DEFINITION;
    }
}
