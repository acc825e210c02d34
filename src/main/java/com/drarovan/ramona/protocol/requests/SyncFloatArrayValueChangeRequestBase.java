/*
 * Base layer for the synchronous float-array request, linking each instance to its shared class
 * definition and to copying through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class SyncFloatArrayValueChangeRequestBase extends com.drarovan.ramona.protocol.requests.FloatArrayValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISyncFloatArrayValueChangeRequestBase
{
    protected SyncFloatArrayValueChangeRequestBase() {        
    }
    
    protected final void initSyncFloatArrayValueChangeRequestProperties() {
    }
    
    @Override
    public SyncFloatArrayValueChangeRequest clone() {
        // The cast holds because the concrete request class extends this base, and a new
        // ObjectCloner is created for each call.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((SyncFloatArrayValueChangeRequest)this);
    }
    
    @Override
    public SyncFloatArrayValueChangeRequestClass<? extends com.drarovan.ramona.protocol.requests.SyncFloatArrayValueChangeRequest> getDefinition() {
        return com.drarovan.ramona.protocol.requests.SyncFloatArrayValueChangeRequestClass.CLASS_DEFINITION;
    }
}
