/*
 * Builds synchronous int32 value change requests. create allocates an instance, initialises it
 * with the object id, attribute id and single int value, runs afterConstruction, then asserts the
 * invariant. isSynchronous returns true for all of them.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

public class SyncInt32ValueChangeRequest extends SyncInt32ValueChangeRequestBase implements ISyncInt32ValueChangeRequest {
    
    public static SyncInt32ValueChangeRequest create(final int objectId, final int attributeId, final int value) {
        SyncInt32ValueChangeRequest object = new SyncInt32ValueChangeRequest();
        object.initSyncInt32ValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // As an assert, this check runs only when assertions are enabled.
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected void initSyncInt32ValueChangeRequest(final int objectId, final int attributeId, final int value) {
        // The inherited init runs first, then the empty sync hook.
        this.initInt32ValueChangeRequest(objectId, attributeId, value);
        this.initSyncInt32ValueChangeRequestProperties();
    }
    
    protected SyncInt32ValueChangeRequest() {
    }
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
}
