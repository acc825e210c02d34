/*
 * Gives a client end that talks to a server-side ClientHandler through two pairs of piped streams,
 * serialized in a chosen format, so the same stream code runs as over a socket. The constructor
 * links the pipes crosswise: client output feeds handler input, and handler output feeds client
 * input. It also queues a task on the server object manager that registers a termination listener
 * and starts the handler. Request methods act on the client-side object output and input. close()
 * is idempotent and removes the listener through the object manager's asyncExec, and termination
 * of the object manager closes the connection through that listener.
 */
package com.drarovan.ramona.protocol;

import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.SerializationFormat;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.core.ObjectManager;
import com.drarovan.ramona.core.ObjectManagerAdapter;
import com.drarovan.ramona.core.ObjectManagerListener;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.serial.CompactBinarySerializationFormat;
import com.drarovan.ramona.server.ClientHandler;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

/**
 * Variant of an stream connection which starts a secondary thread.
 * <p>
 * The returned connection should be used as the client end of connection.
 * <p>
 * A secondary thread containing the server side of the connection is started from the constructor and runs with its
 * respective client handler.
 * <p>
 * Entire communication tries to use as much of the same code as with a connection over a socket.
 */
public class InterThreadStreamingServerConnection extends AbstractConnection
{
   public InterThreadStreamingServerConnection(final ObjectManager serverObjectManager, final SerializationFormat format)
   {
      assert RamonaClientServerJavaProject.nick(serverObjectManager != null);
      // The server object manager must assign IDs.
      assert RamonaClientServerJavaProject.nick(serverObjectManager.shouldAssignIds());

      mObjectManager = serverObjectManager;
      final PipedOutputStream clientOutputStream = new PipedOutputStream();
      final PipedInputStream clientInputStream = new PipedInputStream();
      try
      {
         // Each PipedInputStream is connected to its PipedOutputStream here, which is why the
         // handler-side streams are created inside the try.
         final PipedInputStream clientHandlerInputStream = new PipedInputStream(clientOutputStream);
         final PipedOutputStream clientHandlerOutputStream = new PipedOutputStream(clientInputStream);

         final ObjectOutput clientHandlerObjectOutput = format.createObjectOutput(clientHandlerOutputStream);
         final ObjectInput clientHandlerObjectInput = format.createObjectInput(clientHandlerInputStream);
         final StreamingConnection connectionToClient = new StreamingConnection(clientHandlerObjectOutput,
            clientHandlerObjectInput);

         // Listener registration and handler start are handed to asyncExec instead of being run
         // directly in the constructor.
         serverObjectManager.asyncExec(() -> {
            serverObjectManager.addObjectManagerListener(mListener);

            final ClientHandler clientHandler = createClientHandler(serverObjectManager, connectionToClient);
            clientHandler.start();
         });
         mObjectOutput = format.createObjectOutput(clientOutputStream);
         mObjectInput = format.createObjectInput(clientInputStream);
      } catch (final IOException e)
      {
         // The constructor declares no checked exceptions, so an IOException from connecting pipes
         // or creating object streams is rethrown as IllegalStateException.
         throw new IllegalStateException(e);
      }
   }

   public InterThreadStreamingServerConnection(final ObjectManager serverObjectManager)
   {
      // The default format is compact binary on the protocol model.
      this(serverObjectManager, new CompactBinarySerializationFormat(ProtocolModel.getInstance()));
   }

   /**
    * Subclasses can override this to supply a different handler. It is called from within the
    * asyncExec task.
    */
   protected ClientHandler createClientHandler(final ObjectManager objectManager, final Connection connection)
   {
      return new ClientHandler(objectManager, connection);
   }

   public ObjectInput getObjectInput()
   {
      return mObjectInput;
   }

   public ObjectOutput getObjectOutput()
   {
      return mObjectOutput;
   }

   @Override
   public void writeRequest(final ModelObject request) throws IOException
   {
      // Only writes to the object output. Data reaches the handler once flush() is called or the
      // output itself passes it on.
      request.write(mObjectOutput);
   }

   @Override
   public void flush() throws IOException
   {
      mObjectOutput.flush();
   }

   @Override
   public ModelObject readRequest() throws IOException, SerializationException
   {
      return ProtocolModel.getInstance().readObject(mObjectInput);
   }

   @Override
   public <T extends ModelObject> T readRequest(final ClassDefinition<T> expectedRequestType) throws IOException,
   SerializationException
   {
      assert RamonaClientServerJavaProject.nick(expectedRequestType != null);
      // The typed read accepts only definitions belonging to ProtocolModel.
      assert RamonaClientServerJavaProject.nick(expectedRequestType.getModel() == ProtocolModel.getInstance());

      return expectedRequestType.readObject(mObjectInput);
   }

   @Override
   public String toString()
   {
      // For a root object of class Workspace this gives "local-Workspace".
      return "local-" + mObjectManager.getRootObject().getClass().getSimpleName();
   }

   @Override
   public void close() throws IOException
   {
      // The flag makes repeated calls no-ops, including the call from the termination listener
      // after an explicit close.
      if (!mIsClosed)
      {
         mIsClosed = true;
         mObjectManager.asyncExec(() -> mObjectManager.removeObjectManagerListener(mListener));
         try
         {
            // A failure closing the output is ignored so the input still gets closed.
            mObjectOutput.close();
         } catch (final IOException ex)
         {
            // ignored
         }

         mObjectInput.close();
      }
   }

   private boolean mIsClosed = false;
   private final ObjectInput mObjectInput;
   private final ObjectOutput mObjectOutput;
   private final ObjectManager mObjectManager;
   /**
    * When the object manager is about to terminate, this listener closes the connection and logs
    * any IOException.
    */
   private final ObjectManagerListener mListener = new ObjectManagerAdapter() {
      @Override
      public void aboutToTerminate(final ObjectManager objectManager)
      {
         try
         {
            InterThreadStreamingServerConnection.this.close();
         } catch (final IOException e)
         {
            RamonaClientServerJavaProject.LOG.error(e);
         }
      }
   };
}
