/*
 * Builds synchronous int64 array value change requests. create allocates an instance and
 * initialises it with the object id, attribute id and long values. It then calls afterConstruction
 * and asserts the invariant. isSynchronous is fixed at true.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

public class SyncInt64ArrayValueChangeRequest extends SyncInt64ArrayValueChangeRequestBase implements ISyncInt64ArrayValueChangeRequest {
    
    public static SyncInt64ArrayValueChangeRequest create(final int objectId, final int attributeId, final long[] value) {
        SyncInt64ArrayValueChangeRequest object = new SyncInt64ArrayValueChangeRequest();
        object.initSyncInt64ArrayValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Evaluated only when assertions are enabled, as it sits inside an assert.
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected SyncInt64ArrayValueChangeRequest() {
    }
    
    protected final void initSyncInt64ArrayValueChangeRequest(final int objectId, final int attributeId, final long[] value) {
        // Parent state is set first, then the sync hook runs.
        super.initInt64ArrayValueChangeRequest(objectId, attributeId, value);
        initSyncInt64ArrayValueChangeRequestProperties();
    }
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
}
