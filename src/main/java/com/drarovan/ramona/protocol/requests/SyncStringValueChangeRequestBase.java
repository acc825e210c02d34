/*
 * Gives the synchronous string change request its cloning and class-definition hooks. There are no
 * added properties, so the property initialiser does nothing.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

/**
 * Synchronous version of StringValueChangeRequest.
 */
public abstract class SyncStringValueChangeRequestBase
    extends StringValueChangeRequest implements ISyncStringValueChangeRequestBase {
    protected SyncStringValueChangeRequestBase() {
    }

    protected final void initSyncStringValueChangeRequestProperties() {
    }

    @Override
    public SyncStringValueChangeRequest clone() {
        // Casting to the concrete class makes ObjectCloner return that type.
        return new ObjectCloner().cloneObject((SyncStringValueChangeRequest)this);
    }
    @Override
    public SyncStringValueChangeRequestClass<? extends SyncStringValueChangeRequest> getDefinition() {
        return SyncStringValueChangeRequestClass.CLASS_DEFINITION;
    }
}
