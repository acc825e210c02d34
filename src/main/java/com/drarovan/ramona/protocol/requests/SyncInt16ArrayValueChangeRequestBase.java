/*
 * Base layer for the synchronous int16-array request, linking each instance to its shared class
 * definition and to copying through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class SyncInt16ArrayValueChangeRequestBase extends com.drarovan.ramona.protocol.requests.Int16ArrayValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISyncInt16ArrayValueChangeRequestBase
{
    protected SyncInt16ArrayValueChangeRequestBase() {        
    }
    
    protected final void initSyncInt16ArrayValueChangeRequestProperties() {
    }
    
    @Override
    public SyncInt16ArrayValueChangeRequest clone() {
        // The cast holds because the concrete request class extends this base, and a new
        // ObjectCloner is created for each call.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((SyncInt16ArrayValueChangeRequest)this);
    }
    
    @Override
    public SyncInt16ArrayValueChangeRequestClass<? extends com.drarovan.ramona.protocol.requests.SyncInt16ArrayValueChangeRequest> getDefinition() {
        // Every instance, whatever its runtime subclass, reports the one shared static definition.
        return com.drarovan.ramona.protocol.requests.SyncInt16ArrayValueChangeRequestClass.CLASS_DEFINITION;
    }
}
