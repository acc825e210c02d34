/*
 * Base layer for the synchronous byte-array request, tying each instance to its shared class
 * definition and to copying through ObjectCloner.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class SyncByteArrayValueChangeRequestBase extends com.drarovan.ramona.protocol.requests.ByteArrayValueChangeRequest implements com.drarovan.ramona.protocol.requests.ISyncByteArrayValueChangeRequestBase
{
    protected SyncByteArrayValueChangeRequestBase() {        
    }
    
    protected final void initSyncByteArrayValueChangeRequestProperties() {
    }
    
    @Override
    public SyncByteArrayValueChangeRequest clone() {
        // The cast holds because the concrete request class extends this base, and a new
        // ObjectCloner is made on each call.
        return new com.drarovan.ramona.core.ObjectCloner().cloneObject((SyncByteArrayValueChangeRequest)this);
    }
    
    @Override
    public SyncByteArrayValueChangeRequestClass<? extends com.drarovan.ramona.protocol.requests.SyncByteArrayValueChangeRequest> getDefinition() {
        return com.drarovan.ramona.protocol.requests.SyncByteArrayValueChangeRequestClass.CLASS_DEFINITION;
    }
}
