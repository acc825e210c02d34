/*
 * Builds the synchronous single-float change request: create fills the object ID, attribute ID and
 * value through the inherited float-value initializer, then runs the after-construction hook, and
 * isSynchronous always returns true.
 */
package com.drarovan.ramona.protocol.requests;

/** 
 * Synchronous request to change a float-value.
 * 
 *  
 */
public  class SyncFloatValueChangeRequest extends com.drarovan.ramona.protocol.requests.SyncFloatValueChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISyncFloatValueChangeRequest
{
    public static SyncFloatValueChangeRequest create(int objectId, int attributeId, float value) {
        SyncFloatValueChangeRequest object = new SyncFloatValueChangeRequest();
        object.initSyncFloatValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Checked after afterConstruction so it sees the finished object; skipped unless JVM
        // assertions are enabled.
        assert com.drarovan.projects.RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }    
    
    /**
     * Not final, unlike the array variants' initializers, so a subclass may override it; parent
     * fields are set before this layer's properties.
     */
    protected void initSyncFloatValueChangeRequest(int objectId, int attributeId, float value) {
        initFloatValueChangeRequest(objectId, attributeId, value);
        
        initSyncFloatValueChangeRequestProperties();
    }
    
    protected SyncFloatValueChangeRequest() {        
    }
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
    
}
