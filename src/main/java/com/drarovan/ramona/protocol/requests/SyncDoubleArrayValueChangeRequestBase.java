/*
 * Base layer for the synchronous double-array request, linking each instance to its shared class
 * definition and to copying through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class SyncDoubleArrayValueChangeRequestBase extends com.drarovan.ramona.protocol.requests.DoubleArrayValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISyncDoubleArrayValueChangeRequestBase
{
    protected SyncDoubleArrayValueChangeRequestBase() {        
    }
    
    protected final void initSyncDoubleArrayValueChangeRequestProperties() {
    }
    
    @Override
    public SyncDoubleArrayValueChangeRequest clone() {
        // The cast holds because the concrete request class extends this base, and a new
        // ObjectCloner is created for each call.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((SyncDoubleArrayValueChangeRequest)this);
    }
    
    @Override
    public SyncDoubleArrayValueChangeRequestClass<? extends com.drarovan.ramona.protocol.requests.SyncDoubleArrayValueChangeRequest> getDefinition() {
        return com.drarovan.ramona.protocol.requests.SyncDoubleArrayValueChangeRequestClass.CLASS_DEFINITION;
    }
}
