/*
 * Builds synchronous requests that set a pointer value to null. create takes only an object id and
 * a relationship id, with no value argument. It initialises the parent request, calls
 * afterConstruction and asserts the invariant. isSynchronous returns true for every instance.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

public class SyncSetPointerValueToNullChangeRequest extends SyncSetPointerValueToNullChangeRequestBase implements ISyncSetPointerValueToNullChangeRequest {
    
    /**
     * There is no value parameter; the relationship identified by relationshipId on objectId is
     * the only target.
     */
    public static SyncSetPointerValueToNullChangeRequest create(final int objectId, final int relationshipId) {
        SyncSetPointerValueToNullChangeRequest object = new SyncSetPointerValueToNullChangeRequest();
        object.initSyncSetPointerValueToNullChangeRequest(objectId, relationshipId);
        object.afterConstruction();
        // Runs only when assertions are enabled, since it sits inside an assert.
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }
    
    protected SyncSetPointerValueToNullChangeRequest() {
    }
    
    protected final void initSyncSetPointerValueToNullChangeRequest(final int objectId, final int relationshipId) {
        // Parent init comes first, then the empty sync hook.
        super.initSetPointerValueToNullChangeRequest(objectId, relationshipId);
        initSyncSetPointerValueToNullChangeRequestProperties();
    }
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
}
