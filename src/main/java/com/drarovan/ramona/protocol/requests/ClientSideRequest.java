/*
 * Abstract base for requests that may run only on the client. The final apply rejects a server
 * with an InvalidRequestException naming the runtime class. Otherwise it casts to Client and hands
 * over to applyToClient, the one step subclasses provide.
 */
package com.drarovan.ramona.protocol.requests;

import com.drarovan.ramona.client.Client;
import com.drarovan.ramona.protocol.ClientOrServer;
import com.drarovan.ramona.protocol.InvalidRequestException;

/**
 * A ClientSideRequest can only be applied on the client; applying it on the server is rejected.
 *
 */
public abstract class ClientSideRequest extends ClientSideRequestBase implements IClientSideRequest
{
   protected ClientSideRequest()
   {
   }

   protected final void initClientSideRequest()
   {
      super.initRequest();
      initClientSideRequestProperties();
   }

   
   @Override
   public final void apply( ClientOrServer p_clientOrServer) throws InvalidRequestException
   {
      if (! p_clientOrServer.isClient())
         throw new InvalidRequestException("Request of type " + this.getClass().getName() + " cannot be applied on the server");
      // The cast assumes anything reporting isClient() is a Client.
      applyToClient((Client)p_clientOrServer);
   }

   protected abstract void applyToClient(Client client) throws InvalidRequestException;
}
