/*
 * Concrete response the server sends once the locks asked for by an ObtainLocksRequest are
 * granted, carrying only that request's id. create builds and initialises an instance, and
 * applyToClient hands the id to the client.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.client.Client;
import com.drarovan.ramona.protocol.InvalidRequestException;

/**
 * Sent by the server to indicate that the locks requested by a preceding ObtainLocksRequest 
 * are granted to the sender of the request, i.e. the client. 
 */
public class ObtainLocksCompletedResponse extends ObtainLocksCompletedResponseBase implements IObtainLocksCompletedResponse { 
    /**
     * Properties are set before afterConstruction runs, and the invariant is checked only when
     * assertions are enabled.
     */
    public static ObtainLocksCompletedResponse create(final int obtainLocksRequestId) {
      final ObtainLocksCompletedResponse object = new ObtainLocksCompletedResponse();
      object.initObtainLocksCompletedResponse(obtainLocksRequestId);
      object.afterConstruction();
      
      assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
      
      return object;
    }
    
    protected ObtainLocksCompletedResponse() {
      // Used by create and by ObtainLocksCompletedResponseClass.
    }
    
    protected final void initObtainLocksCompletedResponse(final int obtainLocksRequestId) {
      super.initClientSideRequest();
      initObtainLocksCompletedResponseProperties(obtainLocksRequestId);
    }
    
    @Override
    public void applyToClient(final Client client) throws InvalidRequestException {
        client.processObtainLocksCompletedResponse(mObtainLocksRequestId);
    }
}
