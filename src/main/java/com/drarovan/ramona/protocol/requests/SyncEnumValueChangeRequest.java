/*
 * Builds the synchronous enum change request: create stores the object ID, attribute ID and enum
 * value ID through the inherited enum initializer, then runs the after-construction hook, and
 * isSynchronous always returns true.
 */
package com.drarovan.ramona.protocol.requests;

/** 
 * Synchronous request to change an enum-value.
 * 
 *  
 */
public  class SyncEnumValueChangeRequest extends com.drarovan.ramona.protocol.requests.SyncEnumValueChangeRequestBase implements com.drarovan.ramona.protocol.requests.ISyncEnumValueChangeRequest
{
    public static SyncEnumValueChangeRequest create(int objectId, int attributeId, int enumValueId) {
        SyncEnumValueChangeRequest object = new SyncEnumValueChangeRequest();
        object.initSyncEnumValueChangeRequest(objectId, attributeId, enumValueId);
        object.afterConstruction();
        // Checked after afterConstruction so it sees the finished object; skipped unless JVM
        // assertions are enabled.
        assert com.drarovan.projects.RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }    
    
    protected SyncEnumValueChangeRequest() {        
    }
    
    /**
     * Final, so the order is fixed: parent enum fields first, then this layer's own properties.
     */
    protected final void initSyncEnumValueChangeRequest(int objectId, int attributeId, int enumValueId) {
        super.initEnumValueChangeRequest(objectId, attributeId, enumValueId);
        
        initSyncEnumValueChangeRequestProperties();
    }
    
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
    
}
