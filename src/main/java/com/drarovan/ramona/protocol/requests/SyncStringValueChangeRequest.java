/*
 * Builds a change request carrying an object id, an attribute id and a string value, and marks it
 * synchronous. The static factory initialises the parent fields, runs the empty subclass step,
 * then calls afterConstruction.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

/**
 * Synchronous version of StringValueChangeRequest.
 */
public class SyncStringValueChangeRequest
    extends SyncStringValueChangeRequestBase implements ISyncStringValueChangeRequest {
    public static SyncStringValueChangeRequest create(int objectId, int attributeId, String value) {
        SyncStringValueChangeRequest object = new SyncStringValueChangeRequest();
        object.initSyncStringValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // Evaluated only when assertions are enabled.
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    /**
     * This method is not final, so a subclass may override it, and create reaches it through
     * dynamic dispatch.
     */
    protected void initSyncStringValueChangeRequest(int objectId, int attributeId, String value) {
        initStringValueChangeRequest(objectId, attributeId, value);
        initSyncStringValueChangeRequestProperties();
    }

    protected SyncStringValueChangeRequest() {
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }
}
