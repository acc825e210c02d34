package com.drarovan.ramona.protocol;

import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.reflection.ClassDefinition;

import java.io.IOException;

/**
 * Connecting appliation protocol, ie. a connection on which actual requests are sent.
 */
public interface Connection
{
   /**
    * Writes a request through this connection (blocking operation).
    */
   void writeRequest(ModelObject request) throws IOException;

   /**
    * Flushes a connection, ie. makes sure that all data written so far can be read immediately.
    */
   void flush() throws IOException;

   /**
    * Reads request from connection (blocking operation).
    * 
    * @return Request that was read.
    * @throws IOException
    *            Some low-level I/O problem.
    * @throws SerializationException
    *            A higher level problem (invalid data format).
    */
   ModelObject readRequest() throws IOException, SerializationException;

   /**
    * Reads request from a connection (blocking operation).
    * 
    * @param expectedRequestType
    *           Class definition of expected resulting request (can be assumed to have the same reference when
    *           identical).
    * @throws IOException
    *            Some low-lever I/O problem.
    * @throws SerializationException
    *            A higher level problem (invalid data format).
    */
   <T extends ModelObject> T readRequest(ClassDefinition<T> expectedRequestType) throws IOException, SerializationException;

   /**
    * Closes a connection.
    */
   void close() throws IOException;
}
