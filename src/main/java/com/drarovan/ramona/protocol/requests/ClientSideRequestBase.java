/*
 * Property-free base for client-side requests: clone stays abstract for subclasses, and
 * getDefinition throws IllegalStateException unless a subclass overrides it.
 */
package com.drarovan.ramona.protocol.requests;

public abstract class ClientSideRequestBase extends Request implements IClientSideRequestBase
                 {
   protected ClientSideRequestBase()
   {
   }

   protected final void initClientSideRequestProperties()
   {
   }



   @Override
   public abstract ClientSideRequest clone();

   @Override
   public ClientSideRequestClass< ? extends ClientSideRequest> getDefinition()
   {
      throw new IllegalStateException();
   }

   
}
