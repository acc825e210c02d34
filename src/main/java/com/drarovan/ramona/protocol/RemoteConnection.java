/*
 * Streaming connection over a socket. It wraps the socket's streams in buffers for the compact
 * binary format and closes the socket after the streams.
 */
package com.drarovan.ramona.protocol;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.RamonaClientServerJavaProject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

/**
 * Connection on which requests can be sent over a socket and read therefrom.
 */
public class RemoteConnection extends StreamingConnection
{
   public RemoteConnection(final Socket socket) throws IOException
   {
      // The super call has to come first, so a null socket fails here with NullPointerException
      // before the assertion runs.
      super(new BufferedOutputStream(socket.getOutputStream()), new BufferedInputStream(socket.getInputStream()));

      assert RamonaClientServerJavaProject.nick(socket != null);
      mSocket = socket;
   }

   public RemoteConnection(final Socket socket, final double simulatedBandwidth, final double simulatedLatency)
      throws IOException
   {
      // Only the output side is throttled. A bandwidth of zero or less means no bandwidth limit.
      super(new BufferedOutputStream(socket.getOutputStream()), new BufferedInputStream(socket.getInputStream()),
         simulatedBandwidth, simulatedLatency);

      assert RamonaClientServerJavaProject.nick(socket != null);
      mSocket = socket;
   }

   public RemoteConnection(final InetAddress serverAddress, final int port) throws SerializationException, IOException
   {
      // Opens the socket, and failure to connect surfaces as IOException.
      this(new Socket(serverAddress, port));
   }

   public Socket getSocket()
   {
      return mSocket;
   }

   @Override
   public void close() throws IOException
   {
      // The object streams are closed first, then the socket.
      super.close();
      mSocket.close();
   }

   @Override
   public String toString()
   {
      // The remote address string also ends up in DumpingConnection file names, with slashes and
      // colons replaced.
      return mSocket.getRemoteSocketAddress().toString();
   }

   private final Socket mSocket;
}
