/*
 * Base layer for the synchronous float-value request, tying each instance to its shared class
 * definition and to copying through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class SyncFloatValueChangeRequestBase extends com.drarovan.ramona.protocol.requests.FloatValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISyncFloatValueChangeRequestBase
{
    protected SyncFloatValueChangeRequestBase() {        
    }
    
    protected final void initSyncFloatValueChangeRequestProperties() {
    }
    
    @Override
    public SyncFloatValueChangeRequest clone() {
        // The cast holds because the concrete request class extends this base; each call uses a
        // new ObjectCloner.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((SyncFloatValueChangeRequest)this);
    }
    
    @Override
    public SyncFloatValueChangeRequestClass<? extends com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequest> getDefinition() {
        return com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequestClass.CLASS_DEFINITION;
    }
}
