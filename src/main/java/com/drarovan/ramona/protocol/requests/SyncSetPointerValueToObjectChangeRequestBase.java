/*
 * Supplies the cloning and class-definition hooks for the synchronous pointer change request. It
 * adds no properties, so its property initialiser is empty.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

/**
 * Synchronous version of SetPointerValueToObjectChangeRequest.
 */
public abstract class SyncSetPointerValueToObjectChangeRequestBase
    extends SetPointerValueToObjectChangeRequest implements ISyncSetPointerValueToObjectChangeRequestBase {
    protected SyncSetPointerValueToObjectChangeRequestBase() {
    }

    protected final void initSyncSetPointerValueToObjectChangeRequestProperties() {
    }

    @Override
    public SyncSetPointerValueToObjectChangeRequest clone() {
        // The cast lets ObjectCloner return the concrete request type. An instance not derived
        // from that class would throw ClassCastException here.
        return new ObjectCloner().cloneObject((SyncSetPointerValueToObjectChangeRequest)this);
    }
    /**
     * Every instance shares the one static definition object.
     */
    @Override
    public SyncSetPointerValueToObjectChangeRequestClass<? extends SyncSetPointerValueToObjectChangeRequest>
        getDefinition() {
        return SyncSetPointerValueToObjectChangeRequestClass.CLASS_DEFINITION;
    }
}
