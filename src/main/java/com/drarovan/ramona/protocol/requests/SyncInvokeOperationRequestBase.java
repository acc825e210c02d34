/*
 * Abstract base under the invoke operation request. It supplies the empty sync properties hook,
 * cloning via ObjectCloner, and getDefinition returning the shared class definition.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.core.ObjectCloner;

public abstract class SyncInvokeOperationRequestBase extends InvokeOperationRequest implements ISyncInvokeOperationRequestBase {
    
    protected SyncInvokeOperationRequestBase() {
    }
    
    protected final void initSyncInvokeOperationRequestProperties() {
    }
    
    @Override
    public SyncInvokeOperationRequest clone() {
        // The cast throws ClassCastException if this is not a SyncInvokeOperationRequest.
        return new ObjectCloner().cloneObject((SyncInvokeOperationRequest) this);
    }
    
    @Override
    public SyncInvokeOperationRequestClass<? extends SyncInvokeOperationRequest> getDefinition() {
        return SyncInvokeOperationRequestClass.CLASS_DEFINITION;
    }
}
