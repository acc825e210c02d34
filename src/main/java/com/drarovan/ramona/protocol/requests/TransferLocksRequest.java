/*
 * Builds a client-side request holding a transfer request id, the id of the user who should
 * receive the locks, and the locks to hand over. The request then passes itself to the client,
 * which performs the transfer in processTransferLocksRequest. The static factory sets the
 * client-side base state first, then the three properties, then calls afterConstruction.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.client.Client;
import com.drarovan.ramona.protocol.InvalidRequestException;

import java.util.List;

/**
 * Asks the client to transfer locks to a different user.
 */
public class TransferLocksRequest
    extends TransferLocksRequestBase implements ITransferLocksRequest {
    public static TransferLocksRequest create(int transferRequestId, int userIdToTransferTo, List<? extends LockId> locksToTransfer) {
        TransferLocksRequest object = new TransferLocksRequest();
        object.initTransferLocksRequest(transferRequestId, userIdToTransferTo, locksToTransfer);
        object.afterConstruction();
        assert RamonaClientServerJavaProject.nick(object.isInvariantValid());
        return object;
    }

    protected TransferLocksRequest() {
    }

    protected final void initTransferLocksRequest(int transferRequestId, int userIdToTransferTo, List<? extends LockId>
        locksToTransfer) {
        // Base request state is set before the properties. The property step makes every LockId a
        // child of this request.
        super.initClientSideRequest();
        initTransferLocksRequestProperties(transferRequestId, userIdToTransferTo, locksToTransfer);
    }

    @Override
    public void applyToClient(Client client) throws InvalidRequestException {
        // The client does the work, and any InvalidRequestException it throws propagates to the
        // caller.
        client.processTransferLocksRequest(this);
    }
}
