/*
 * Builds the synchronous float-array change request: create fills the object ID, attribute ID and
 * value through the inherited float-array initializer, then runs the after-construction hook, and
 * isSynchronous always returns true.
 */
package com.drarovan.ramona.protocol.requests;

/** 
 * Synchronous request to change a float-array-value.
 * 
 *  
 */
public  class SyncFloatArrayValueChangeRequest extends com.drarovan.ramona.protocol.requests.SyncFloatArrayValueChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISyncFloatArrayValueChangeRequest
{
    public static SyncFloatArrayValueChangeRequest create(int objectId, int attributeId, float[] value) {
        SyncFloatArrayValueChangeRequest object = new SyncFloatArrayValueChangeRequest();
        object.initSyncFloatArrayValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Runs after afterConstruction so it checks the finished object; the line is skipped
        // entirely unless JVM assertions are enabled.
        assert com.drarovan.projects.RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }    
    
    protected SyncFloatArrayValueChangeRequest() {        
    }
    
    /**
     * Final, so the order is fixed: parent float-array fields first, then this layer's own
     * properties.
     */
    protected final void initSyncFloatArrayValueChangeRequest(int objectId, int attributeId, float[] value) {
        super.initFloatArrayValueChangeRequest(objectId, attributeId, value);
        
        initSyncFloatArrayValueChangeRequestProperties();
    }
    
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
    
}
