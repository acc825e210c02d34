/*
 * Builds the synchronous double-array change request: create fills the object ID, attribute ID and
 * value through the inherited double-array initializer, then runs the after-construction hook, and
 * isSynchronous always returns true.
 */
package com.drarovan.ramona.protocol.requests;

/** 
 * Synchronous request to change a double-array-value.
 * 
 *  
 */
public  class SyncDoubleArrayValueChangeRequest extends com.drarovan.ramona.protocol.requests.SyncDoubleArrayValueChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISyncDoubleArrayValueChangeRequest
{
    public static SyncDoubleArrayValueChangeRequest create(int objectId, int attributeId, double[] value) {
        SyncDoubleArrayValueChangeRequest object = new SyncDoubleArrayValueChangeRequest();
        object.initSyncDoubleArrayValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Runs after afterConstruction so it checks the finished object; the line is skipped
        // entirely unless JVM assertions are enabled.
        assert com.drarovan.projects.RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }    
    
    protected SyncDoubleArrayValueChangeRequest() {        
    }
    
    /**
     * Final, so the order is fixed: parent double-array fields first, then this layer's own
     * properties.
     */
    protected final void initSyncDoubleArrayValueChangeRequest(int objectId, int attributeId, double[] value) {
        super.initDoubleArrayValueChangeRequest(objectId, attributeId, value);
        
        initSyncDoubleArrayValueChangeRequestProperties();
    }
    
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
    
}
