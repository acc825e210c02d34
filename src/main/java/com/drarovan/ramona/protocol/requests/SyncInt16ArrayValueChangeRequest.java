/*
 * Builds the synchronous int16-array change request, whose values arrive as a Java short array:
 * create fills the object ID, attribute ID and value through the inherited int16-array
 * initializer, then runs the after-construction hook, and isSynchronous always returns true.
 */
package com.drarovan.ramona.protocol.requests;

/** 
 * Synchronous request to change a int16-array-value.
 * 
 *  
 */
public  class SyncInt16ArrayValueChangeRequest extends com.drarovan.ramona.protocol.requests.SyncInt16ArrayValueChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISyncInt16ArrayValueChangeRequest
{
    public static SyncInt16ArrayValueChangeRequest create(int objectId, int attributeId, short[] value) {
        SyncInt16ArrayValueChangeRequest object = new SyncInt16ArrayValueChangeRequest();
        object.initSyncInt16ArrayValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Runs after afterConstruction so it checks the finished object; the line is skipped
        // entirely unless JVM assertions are enabled.
        assert com.drarovan.projects.RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }    
    
    protected SyncInt16ArrayValueChangeRequest() {        
    }
    
    /**
     * Final, so the order is fixed: parent int16-array fields first, then this layer's own
     * properties.
     */
    protected final void initSyncInt16ArrayValueChangeRequest(int objectId, int attributeId, short[] value) {
        super.initInt16ArrayValueChangeRequest(objectId, attributeId, value);
        
        initSyncInt16ArrayValueChangeRequestProperties();
    }
    
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
    
}
