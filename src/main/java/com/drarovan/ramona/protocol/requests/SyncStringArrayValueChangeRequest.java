/*
 * Builds a change request that carries an object id, an attribute id and a string array value, and
 * reports itself as synchronous. The static factory runs the parent initialisation, then the empty
 * subclass property step, then afterConstruction.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;

/**
 * Synchronous version of StringArrayValueChangeRequest.
 */
public class SyncStringArrayValueChangeRequest
    extends SyncStringArrayValueChangeRequestBase implements ISyncStringArrayValueChangeRequest {
    public static SyncStringArrayValueChangeRequest create(int objectId, int attributeId, String[] value) {
        SyncStringArrayValueChangeRequest object = new SyncStringArrayValueChangeRequest();
        // The array is handed to the parent initialiser as received.
        object.initSyncStringArrayValueChangeRequest(objectId, attributeId, value);
        object.afterConstruction();
        // This check runs only when assertions are enabled.
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    protected SyncStringArrayValueChangeRequest() {
    }

    protected final void initSyncStringArrayValueChangeRequest(int objectId, int attributeId, String[] value) {
        super.initStringArrayValueChangeRequest(objectId, attributeId, value);
        initSyncStringArrayValueChangeRequestProperties();
    }

    @Override
    public boolean isSynchronous() {
        return true;
    }
}
