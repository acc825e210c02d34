/*
 * Builds synchronous requests that invoke an operation. create takes the operation definition, the
 * target model object, the argument array and a ClientOrServer value, and passes them to the
 * inherited invoke-operation init. It then calls afterConstruction and asserts the invariant.
 * isSynchronous reports true, marking these as synchronous invocations.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.reflection.OperationDefinition;

public class SyncInvokeOperationRequest extends SyncInvokeOperationRequestBase implements ISyncInvokeOperationRequest {
    
    /**
     * All four arguments go unchanged into initInvokeOperationRequest. This class adds no checks
     * of its own.
     */
    public static SyncInvokeOperationRequest create(final OperationDefinition operationDefinition, final ModelObject object, final Object[] arguments,
            final ClientOrServer clientOrServer) {
        SyncInvokeOperationRequest request = new SyncInvokeOperationRequest();
        request.initSyncInvokeOperationRequest(operationDefinition, object, arguments, clientOrServer);
        request.afterConstruction();
        // The invariant is checked only when assertions are enabled.
        assert RamonaClientServerJavaProject.nick(request.isInvariantValid());
        return request;
    }
    
    protected SyncInvokeOperationRequest() {
    }
    
    protected final void initSyncInvokeOperationRequest(final OperationDefinition operationDefinition, final ModelObject object, final Object[] arguments,
            final ClientOrServer clientOrServer) {
        // The inherited init runs before the empty sync hook, so the invoke state is set first.
        super.initInvokeOperationRequest(operationDefinition, object, arguments, clientOrServer);
        initSyncInvokeOperationRequestProperties();
    }
    
    @Override
    public boolean isSynchronous() {
        return true;
    }
}
