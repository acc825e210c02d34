/*
 * Wraps another connection and copies every request that passes through it into one of two JSON
 * files, one for sent and one for received requests. All transport is delegated to the wrapped
 * connection. Each request is dumped only after the wrapped call returns, and each dump output is
 * flushed after every request, so the files follow the traffic as it happens. Both files are
 * opened in the constructor and closed together with the connection.
 */
package com.drarovan.ramona.protocol;

import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.base.serial.json.JSONStreamingObjectOutput;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;

/**
 * Logs the connection to two JSON files.
 */
public class DumpingConnection extends AbstractConnection
{
   public DumpingConnection(final String name, final Connection connection) throws IOException
   {
      assert RamonaClientServerJavaProject.nick(connection != null);
      mConnection = connection;

      // The file name joins the given name, the wrapped connection's toString and this object's
      // hash code. Slashes and colons become underscores, so a toString of "host/port:1" turns
      // into "host_port_1" in the name.
      final StringBuilder protocolDumpSentFileName = new StringBuilder(name + "-" + mConnection + "-" + hashCode()
         + "-sent.log");
      StringUtilities.replaceAll(protocolDumpSentFileName, "/", "_");
      StringUtilities.replaceAll(protocolDumpSentFileName, ":", "_");

      final File protocolDumpFile = new File(protocolDumpSentFileName.toString());
      // FileWriter creates or truncates the file, and an IOException here propagates out of the
      // constructor.
      final Writer protocolDumpWriter = new BufferedWriter(new FileWriter(protocolDumpFile));
      mDumpSentOutput = new JSONStreamingObjectOutput(protocolDumpWriter);
      final StringBuilder protocolDumpReceivedFileName = new StringBuilder(name + "-" + mConnection + "-" + hashCode()
         + "-received.log");
      StringUtilities.replaceAll(protocolDumpReceivedFileName, "/", "_");
      StringUtilities.replaceAll(protocolDumpReceivedFileName, ":", "_");
      final File protocolDumpReceivedFile = new File(protocolDumpReceivedFileName.toString());
      final Writer protocolDumpReceivedWriter = new BufferedWriter(new FileWriter(protocolDumpReceivedFile));
      mDumpReceivedOutput = new JSONStreamingObjectOutput(protocolDumpReceivedWriter);
   }

   @Override
   public void writeRequest(final ModelObject request) throws IOException
   {
      // The request is forwarded before it is dumped, so a failed write leaves no entry in the
      // sent log.
      mConnection.writeRequest(request);
      request.write(mDumpSentOutput);
      // Flushing each request keeps the log readable even if the process ends without close().
      mDumpSentOutput.flush();
   }

   @Override
   public void flush() throws IOException
   {
      mConnection.flush();
   }

   @Override
   public ModelObject readRequest() throws IOException, SerializationException
   {
      // The untyped read goes through the typed one with the core module's object class
      // definition, so untyped reads are dumped as well.
      return readRequest(ProtocolModel.getInstance().getCoreModuleDefinition().getObjectClassDefinition());
   }

   @Override
   public <T extends ModelObject> T readRequest(final ClassDefinition<T> expectedRequestType) throws IOException,
   SerializationException
   {
      // If the wrapped read throws, nothing is written to the received log.
      final T request = mConnection.readRequest(expectedRequestType);
      request.write(mDumpReceivedOutput);
      mDumpReceivedOutput.flush();

      return request;
   }

   @Override
   public void close() throws IOException
   {
      // The wrapped connection is closed before the two dump outputs.
      mConnection.close();
      mDumpSentOutput.close();
      mDumpReceivedOutput.close();
   }

   private final ObjectOutput mDumpReceivedOutput;
   private final ObjectOutput mDumpSentOutput;
   private final Connection mConnection;
}
