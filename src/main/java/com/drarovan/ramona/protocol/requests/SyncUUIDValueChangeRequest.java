/*
 * Builds a change request that carries an object id, a property id and a UUID value, and marks it
 * synchronous. The static factory runs the parent initialisation, the empty subclass step, and
 * then afterConstruction.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

import java.util.UUID;

/**
 * Synchronous version of UUIDValueChangeRequest.
 */
public class SyncUUIDValueChangeRequest
    extends SyncUUIDValueChangeRequestBase implements ISyncUUIDValueChangeRequest {
    public static SyncUUIDValueChangeRequest create(int objectId, int propertyId, UUID value) {
        SyncUUIDValueChangeRequest object = new SyncUUIDValueChangeRequest();
        object.initSyncUUIDValueChangeRequest(objectId, propertyId, value);
        object.afterConstruction();
        // Runs only when assertions are enabled.
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    protected SyncUUIDValueChangeRequest() {
    }

    protected final void initSyncUUIDValueChangeRequest(int objectId, int propertyId, UUID value) {
        // The parent fields are set first, then the subclass step, which has no properties to set.
        super.initUUIDValueChangeRequest(objectId, propertyId, value);
        initSyncUUIDValueChangeRequestProperties();
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }
}
