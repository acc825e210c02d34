/*
 * Builds synchronous int64 value change requests. create allocates an instance, initialises it
 * with the object id, attribute id and one long value, runs afterConstruction and then asserts the
 * invariant. isSynchronous returns true.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

public class SyncInt64ValueChangeRequest extends SyncInt64ValueChangeRequestBase implements ISyncInt64ValueChangeRequest {
    
    public static SyncInt64ValueChangeRequest create(final int objectId, final int attributeId, final long value) {
        SyncInt64ValueChangeRequest object = new SyncInt64ValueChangeRequest();
        object.initSyncInt64ValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // This assert check is skipped when assertions are disabled.
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected void initSyncInt64ValueChangeRequest(final int objectId, final int attributeId, final long value) {
        // Runs the inherited init before the empty sync hook.
        this.initInt64ValueChangeRequest(objectId, attributeId, value);
        this.initSyncInt64ValueChangeRequestProperties();
    }
    
    protected SyncInt64ValueChangeRequest() {
    }
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
}
