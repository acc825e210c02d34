/*
 * Builds the synchronous single-double change request: create fills the object ID, attribute ID
 * and value through the inherited double-value initializer, then runs the after-construction hook,
 * and isSynchronous always returns true.
 */
package com.drarovan.ramona.protocol.requests;

/** 
 * Synchronous request to change a double-value.
 * 
 *  
 */
public  class SyncDoubleValueChangeRequest extends com.drarovan.ramona.protocol.requests.SyncDoubleValueChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISyncDoubleValueChangeRequest
{
    public static SyncDoubleValueChangeRequest create(int objectId, int attributeId, double value) {
        SyncDoubleValueChangeRequest object = new SyncDoubleValueChangeRequest();
        object.initSyncDoubleValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Checked after afterConstruction so it sees the finished object; skipped unless JVM
        // assertions are enabled.
        assert com.drarovan.projects.RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }    
    
    /**
     * Not final, unlike the array variants' initializers, so a subclass may override it; parent
     * fields are still set before this layer's properties.
     */
    protected void initSyncDoubleValueChangeRequest(int objectId, int attributeId, double value) {
        initDoubleValueChangeRequest(objectId, attributeId, value);
        
        initSyncDoubleValueChangeRequestProperties();
    }
    
    protected SyncDoubleValueChangeRequest() {        
    }
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
    
}
