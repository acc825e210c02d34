/*
 * Abstract base under the set-pointer-to-null change request. It supplies an empty sync properties
 * hook, cloning through ObjectCloner, and the link to the shared class definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SyncSetPointerValueToNullChangeRequestBase extends SetPointerValueToNullChangeRequest implements ISyncSetPointerValueToNullChangeRequestBase {
    
    protected SyncSetPointerValueToNullChangeRequestBase() {
    }
    
    protected final void initSyncSetPointerValueToNullChangeRequestProperties() {
    }
    
    @Override
    public SyncSetPointerValueToNullChangeRequest clone() {
        // The cast throws ClassCastException if this is any other subclass of this base.
        return new ObjectCloner().cloneObject((SyncSetPointerValueToNullChangeRequest) this);
    }
    
    @Override
    public SyncSetPointerValueToNullChangeRequestClass<? extends SyncSetPointerValueToNullChangeRequest> getDefinition() {
        // Returns the shared singleton, so every instance reports the same definition object.
        return SyncSetPointerValueToNullChangeRequestClass.CLASS_DEFINITION;
    }
}
