/*
 * Builds a change request that carries an object id, a property id and a target object id, and
 * reports itself as synchronous. The static factory does all setup: the parent initialisation, the
 * empty subclass property step, and then afterConstruction.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

/**
 * Synchronous version of SetPointerValueToObjectChangeRequest.
 */
public class SyncSetPointerValueToObjectChangeRequest
    extends SyncSetPointerValueToObjectChangeRequestBase implements ISyncSetPointerValueToObjectChangeRequest {
    public static SyncSetPointerValueToObjectChangeRequest create(int objectId, int propertyId, int toObjectId) {
        SyncSetPointerValueToObjectChangeRequest object = new SyncSetPointerValueToObjectChangeRequest();
        // Parent fields must be set before afterConstruction runs. The invariant check in the
        // assert is evaluated only when assertions are enabled.
        object.initSyncSetPointerValueToObjectChangeRequest(objectId, propertyId, toObjectId);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    protected SyncSetPointerValueToObjectChangeRequest() {
    }

    protected final void initSyncSetPointerValueToObjectChangeRequest(int objectId, int propertyId, int toObjectId) {
        super.initSetPointerValueToObjectChangeRequest(objectId, propertyId, toObjectId);
        initSyncSetPointerValueToObjectChangeRequestProperties();
    }

    /**
     * This flag is the only behaviour the class adds over its parent.
     */
    @Override
    public boolean isSynchronous() {
        return true;
    }
}
