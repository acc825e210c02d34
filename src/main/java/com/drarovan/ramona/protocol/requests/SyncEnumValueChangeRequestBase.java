/*
 * Base layer for the synchronous enum request, linking each instance to its shared class
 * definition and to copying through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class SyncEnumValueChangeRequestBase extends com.drarovan.ramona.protocol.requests.EnumValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISyncEnumValueChangeRequestBase
{
    protected SyncEnumValueChangeRequestBase() {        
    }
    
    protected final void initSyncEnumValueChangeRequestProperties() {
    }
    
    @Override
    public SyncEnumValueChangeRequest clone() {
        // The cast holds because the concrete request class extends this base; each call uses a
        // new ObjectCloner.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((SyncEnumValueChangeRequest)this);
    }
    
    @Override
    public SyncEnumValueChangeRequestClass<? extends com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequest> getDefinition() {
        return com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequestClass.CLASS_DEFINITION;
    }
}
