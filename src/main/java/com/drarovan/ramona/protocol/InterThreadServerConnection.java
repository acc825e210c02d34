package com.drarovan.ramona.protocol;

import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.server.ClientHandler;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Variant of the inter thread connection which starts a client handler on the other end.
 * <p>
 * The returned connection should be used as the client end of connection.
 * <p>
 * The server side of the connection is handled from the constructor on by its respective client handler.
 */
public class InterThreadServerConnection extends InterThreadConnection
{
   /**
    * This object is the client end. The server end gets the same two lists in swapped order, so
    * one side's sent queue is the other side's received queue.
    */
   public InterThreadServerConnection(final ObjectManager serverObjectManager)
   {
      super(new LinkedList<>(), new LinkedList<>());

      mServerObjectManager = serverObjectManager;
      mConnectionToClient = new InterThreadConnection(mReceivedQueue, mSentQueue);
      // An overridable method called from the constructor; an override runs before subclass fields
      // are initialized.
      mClientHandler = createClientHandler(serverObjectManager, mConnectionToClient);
      mClientHandler.start();
   }

   public ObjectManager getServerObjectManager()
   {
      return mServerObjectManager;
   }

   protected ClientHandler createClientHandler(final ObjectManager serverObjectManager, final Connection connectionToClient)
   {
      return new ClientHandler(serverObjectManager, connectionToClient);
   }

   public ClientHandler getClientHandler()
   {
      return mClientHandler;
   }

   @Override
   public void close() throws IOException
   {
      // Closes both ends, waking readers blocked on either list.
      super.close();
      mConnectionToClient.close();
   }

   private final ObjectManager mServerObjectManager;
   private final InterThreadConnection mConnectionToClient;
   private final ClientHandler mClientHandler;
}
