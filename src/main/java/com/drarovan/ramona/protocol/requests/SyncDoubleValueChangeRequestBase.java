/*
 * Base layer for the synchronous double-value request, tying each instance to its shared class
 * definition and to copying through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class SyncDoubleValueChangeRequestBase extends com.drarovan.ramona.protocol.requests.DoubleValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISyncDoubleValueChangeRequestBase
{
    protected SyncDoubleValueChangeRequestBase() {        
    }
    
    protected final void initSyncDoubleValueChangeRequestProperties() {
    }
    
    @Override
    public SyncDoubleValueChangeRequest clone() {
        // The cast holds because the concrete request class extends this base; each call uses a
        // new ObjectCloner.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((SyncDoubleValueChangeRequest)this);
    }
    
    @Override
    public SyncDoubleValueChangeRequestClass<? extends com.drarovan.ramona.protocol.requests.SyncDoubleValueChangeRequest> getDefinition() {
        return com.drarovan.ramona.protocol.requests.SyncDoubleValueChangeRequestClass.CLASS_DEFINITION;
    }
}
