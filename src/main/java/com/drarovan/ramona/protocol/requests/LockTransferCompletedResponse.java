/*
 * Tells the server that a lock transfer has finished, and carries only the transfer request ID.
 * create sets up the server-side request base, stores that ID, runs afterConstruction and checks
 * the invariant under assert. applyToServer then passes the ID to the client handler.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.protocol.InvalidRequestException;
import com.drarovan.ramona.server.ClientHandler;

/**
 * Class LockTransferCompletedResponse<br/>
 * 
 */
public class LockTransferCompletedResponse extends LockTransferCompletedResponseBase
                    implements ILockTransferCompletedResponse
{
   /**
    * Factory method to create a new LockTransferCompletedResponse with the given properties<br/>
    */
   public static LockTransferCompletedResponse create(int transferRequestId) {
      LockTransferCompletedResponse result = new LockTransferCompletedResponse();
      result.initLockTransferCompletedResponse(transferRequestId);
      result.afterConstruction();
      assert RamonaClientServerJavaProject.nick(result.isInvariantValid());
      return result;
   } 
   
   /**
    * Default constructor<br/>
    */
   protected LockTransferCompletedResponse() {
      super();
   }
   
   /**
    * Initializes a new LockTransferCompletedResponse<br/>
    */
   protected final void initLockTransferCompletedResponse(int transferRequestId) {
      // The server-side request base is initialized before the ID property is stored.
      super.initServerSideRequest();
      initLockTransferCompletedResponseProperties(transferRequestId);
   }
   
   /**
    * Apply this change to the server<br/>
    */
   @Override
   public void applyToServer(ClientHandler clientHandler)
      throws InvalidRequestException
   {
      // Only the stored ID is passed on, and any lookup of the transfer it names is left to the
      // client handler.
      clientHandler.processLockTransferCompletedResponse(mTransferRequestId);
   }
}
