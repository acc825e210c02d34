/*
 * Builds synchronous int32 array value change requests. create allocates an instance and runs the
 * init chain with the object id, attribute id and values. It then calls afterConstruction and
 * checks the invariant. isSynchronous reports true for every instance of this class.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

public class SyncInt32ArrayValueChangeRequest extends SyncInt32ArrayValueChangeRequestBase implements ISyncInt32ArrayValueChangeRequest {
    
    public static SyncInt32ArrayValueChangeRequest create(final int objectId, final int attributeId, final int[] value) {
        SyncInt32ArrayValueChangeRequest object = new SyncInt32ArrayValueChangeRequest();
        object.initSyncInt32ArrayValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Inside an assert, so the invariant check runs only when assertions are enabled.
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected SyncInt32ArrayValueChangeRequest() {
    }
    
    protected final void initSyncInt32ArrayValueChangeRequest(final int objectId, final int attributeId, final int[] value) {
        // The parent init runs before the sync-specific hook, so that hook sees the inherited
        // state already set.
        super.initInt32ArrayValueChangeRequest(objectId, attributeId, value);
        initSyncInt32ArrayValueChangeRequestProperties();
    }
    
    @Override
    public boolean isSynchronous() {
        // Always true, which separates this type from its parent request.
        return true;
    }
}
