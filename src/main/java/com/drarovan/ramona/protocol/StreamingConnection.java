package com.drarovan.ramona.protocol;

import com.drarovan.base.io.ThrottlingOutputStream;
import com.drarovan.base.serial.ObjectInput;
import com.drarovan.base.serial.ObjectOutput;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.projects.RamonaClientServerJavaProject;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;
import com.drarovan.ramona.serial.CompactBinaryObjectInput;
import com.drarovan.ramona.serial.CompactBinaryObjectOutput;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Connection on which requests can be sent to streams and read therefrom.
 */
public class StreamingConnection extends AbstractConnection
{
   /**
    * Creates a streaming connection.
    * <p>
    * This constructor directly takes the object output and input thereby allowing to customize what format to use.
    */
   public StreamingConnection(final ObjectOutput objectOutput, final ObjectInput objectInput)
   {
      assert RamonaClientServerJavaProject.nick(objectOutput != null);
      assert RamonaClientServerJavaProject.nick(objectInput != null);

      mObjectOutput = objectOutput;
      mObjectInput = objectInput;
   }

   /**
    * A changed variant allowing to specify streams directly while still using compact binary format by default.
    */
   public StreamingConnection(final OutputStream output, final InputStream input)
   {
      // Uses the compact binary format in both directions; input is decoded against the protocol
      // model.
      this(new CompactBinaryObjectOutput(output), new CompactBinaryObjectInput(input, ProtocolModel.getInstance()));
   }

   /**
    * Changed variant including settings for throttling according to some provided bandwidth and latency.
    * 
    * @param simulatedBandwidth
    *           Simulated bandwidth in bytes per second, values <= 0 simulate no bandwidth limit at all.
    * @param simulatedLatency
    *           Simulated latency (in seconds)
    */
   public StreamingConnection(final OutputStream output, final InputStream input, final double simulatedBandwidth,
      final double simulatedLatency)
   {
      // Throttling wraps only the output stream; reads run at full speed.
      this(new CompactBinaryObjectOutput(new ThrottlingOutputStream(output, simulatedBandwidth, simulatedLatency)),
         new CompactBinaryObjectInput(input, ProtocolModel.getInstance()));
   }

   public ObjectOutput getObjectOutput()
   {
      return mObjectOutput;
   }

   public ObjectInput getObjectInput()
   {
      return mObjectInput;
   }

   @Override
   public void writeRequest(final ModelObject request) throws IOException
   {
      // The written data may stay buffered in the object output until flush().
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
      // Accepts any request type known to the protocol model.
      return ProtocolModel.getInstance().readObject(mObjectInput);
   }

   @Override
   public <T extends ModelObject> T readRequest(final ClassDefinition<T> expectedRequestType) throws IOException,
   SerializationException
   {
      assert RamonaClientServerJavaProject.nick(expectedRequestType != null);
      // The expected class must belong to the protocol model, since the input decodes against that
      // model.
      assert RamonaClientServerJavaProject.nick(expectedRequestType.getModel() == ProtocolModel.getInstance());

      return expectedRequestType.readObject(mObjectInput);
   }

   @Override
   public void close() throws IOException
   {
      mObjectOutput.close();
      mObjectInput.close();
   }

   private final ObjectOutput mObjectOutput;
   private final ObjectInput mObjectInput;
}
