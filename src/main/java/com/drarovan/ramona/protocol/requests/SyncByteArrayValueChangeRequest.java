/*
 * Builds the synchronous byte-array change request: create fills the object ID, attribute ID and
 * value through the inherited byte-array initializer, then runs the after-construction hook, and
 * isSynchronous always returns true.
 */
package com.drarovan.ramona.protocol.requests;

/** 
 * Synchronous request to change a byte-array-value.
 * 
 *  
 */
public  class SyncByteArrayValueChangeRequest extends com.drarovan.ramona.protocol.requests.SyncByteArrayValueChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISyncByteArrayValueChangeRequest
{
    public static SyncByteArrayValueChangeRequest create(int objectId, int attributeId, byte[] value) {
        SyncByteArrayValueChangeRequest object = new SyncByteArrayValueChangeRequest();
        object.initSyncByteArrayValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Checked last so it sees the fully built object; the whole line is skipped unless JVM
        // assertions are enabled.
        assert com.drarovan.projects.RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }    
    
    protected SyncByteArrayValueChangeRequest() {        
    }
    
    /**
     * Final, so subclasses cannot change this order: the parent byte-array fields are set first,
     * then the synchronous layer's own properties.
     */
    protected final void initSyncByteArrayValueChangeRequest(int objectId, int attributeId, byte[] value) {
        super.initByteArrayValueChangeRequest(objectId, attributeId, value);
        
        initSyncByteArrayValueChangeRequestProperties();
    }
    
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
    
}
