package com.drarovan.base.serial;

import com.drarovan.base.color.Color;

import java.io.IOException;
import java.util.UUID;

/**
 * An input for reading Objects.
 */
public interface ObjectInput {
   /**
    * Closes the input.
    */
   void close() throws IOException;

   /**
    * Returns true if objects and properties should be referenced by IDs instead of names.
    *
    * @return true if IDs should be used
    */
   boolean shouldUseIdsInsteadOfNames();

   /**
    * Reads the type of the value of a property.
    *
    * @return the value type to read
    * @throws SerializationException thrown if the type can't be read
    * @throws IOException            thrown on I/O error
    */
   TypeIdentifier readPropertyValueType() throws IOException, SerializationException;

   /**
    * Reads a unsigned or signed byte, that means a value from 0 to 127 or -128 to -1.
    *
    * @throws SerializationException thrown if the type can't be read
    * @throws IOException            thrown on I/O error
    */
   byte readByte() throws IOException, SerializationException;

   /**
    * Reads a unsigned or signed 2 byte integer, that means a value from 0 to 32767 or -32768
    * to -1.
    *
    * @throws SerializationException thrown if the type can't be read
    * @throws IOException            thrown on I/O error
    */
   short readInt16() throws IOException, SerializationException;

   /**
    * Reads a unsigned or signed 4 byte integer, that means a value from 0 to 2147483647 or
    * -2147483648 to -1.
    *
    * @throws SerializationException thrown if the type can't be read
    * @throws IOException            thrown on I/O error
    */
   int readInt32() throws IOException, SerializationException;

   /**
    * Reads a unsigned or signed 8 byte integer, that means a value from 0 to
    * 9223372036854775807 or -9223372036854775808 to -1
    *
    * @throws SerializationException thrown if the type can't be read
    * @throws IOException            thrown on I/O error
    */
   long readInt64() throws IOException, SerializationException;

   /**
    * Reads a boolean (true or false)
    *
    * @return the boolean read
    * @throws SerializationException thrown if the type can't be read
    * @throws IOException            thrown on I/O error
    */
   boolean readBoolean() throws IOException, SerializationException;

   /**
    * Reads a float.
    *
    * @throws SerializationException thrown if the type can't be read
    * @throws IOException            thrown on I/O error
    */
   float readFloat() throws IOException, SerializationException;

   /**
    * Reads a double
    *
    * @throws SerializationException thrown if the type can't be read
    * @throws IOException            thrown on I/O error
    */
   double readDouble() throws IOException, SerializationException;

   /**
    * Reads a colour value; counterpart of writeColor on ObjectOutput.
    */
   Color readColor() throws IOException, SerializationException;

   /**
    * Reads a string value; counterpart of writeString on ObjectOutput.
    */
   String readString() throws IOException, SerializationException;

   /**
    * Reads the internal reference of an object, that means an reference to an object that
    * has been serialized prior to it.
    *
    * @return The reference ID
    * @throws SerializationException thrown if the deserialization failed
    * @throws IOException            thrown if I/O error occurred
    */
   int readObjectReference() throws IOException, SerializationException;

   /**
    * Starts a relative reference and returns an int. The writer's matching
    * writeRelativeReferenceBegin takes no argument, so this int is not something the writer passes
    * in.
    */
   int readRelativeReferenceBegin() throws IOException, SerializationException;

   /**
    * Ends the relative reference begun by readRelativeReferenceBegin and returns its string. This
    * mirrors writeRelativeReferenceEnd, which receives that string only at the end.
    */
   String readRelativeReferenceEnd() throws IOException, SerializationException;

   /**
    * Reads the external reference of an object, that means an reference to an object that has been
    * serialized in an external data source, typically a file in the file system.
    *
    * @return The reference string (e.g. a relative file path)
    * @throws SerializationException thrown if the deserialization failed
    * @throws IOException            thrown if I/O error occurred
    */
   String readExternalObjectReference() throws IOException, SerializationException;

   /**
    * Reads a UUID; counterpart of writeUUID on ObjectOutput.
    */
   UUID readUUID() throws IOException, SerializationException;

   /**
    * Reads the class of an object
    *
    * @return the class ID
    * @throws SerializationException thrown if the class can't be read
    * @throws IOException            thrown on I/O error
    */
   ClassIdentifier readObjectBegin() throws IOException, SerializationException;

   /**
    * Closes the object opened by readObjectBegin.
    */
   void readObjectEnd() throws SerializationException, IOException;

   /**
    * Opens a map whose keys are strings; counterpart of writeStringToObjectMapBegin.
    */
   void readStringToObjectMapBegin() throws IOException, SerializationException;

   /**
    * Closes the map opened by readStringToObjectMapBegin.
    */
   void readStringToObjectMapEnd() throws SerializationException, IOException;

   /**
    * Reads the key of the next map entry; counterpart of writeStringToObjectMapKey.
    */
   String readStringToObjectMapKey() throws SerializationException, IOException;

   /**
    * Tells whether the current map has no further entries, so a reader can stop before asking for
    * another key.
    */
   boolean isEndOfMap() throws IOException, SerializationException;

   /**
    * Indicates the end of an object.
    * @return true if end of object reached
    * @throws IOException
    * @throws SerializationException
    */
   boolean isEndOfObject() throws IOException, SerializationException;

   /**
    * Reads the identifier of the next property. Depending on shouldUseIdsInsteadOfNames it may
    * carry a name, an ID or both.
    */
   PropertyIdentifier readPropertyBegin() throws IOException, SerializationException;

   /**
    * Closes the property opened by readPropertyBegin.
    */
   void readPropertyEnd() throws SerializationException, IOException;

   /**
    * Indicates the begin of a list of objects.
    * 
    * @throws IOException
    * @throws SerializationException
    */
   void readObjectListBegin() throws IOException, SerializationException;

   /**
    * Indicates the end of a list of objects.
    * 
    * @return true if end of list reached
    * @throws SerializationException
    * @throws IOException
    */
   boolean isEndOfObjectList() throws IOException, SerializationException;

   /**
    * Reads the type of the next object in a list of objects.
    *
    * @return the class ID
    * @throws SerializationException thrown if the class can't be read
    * @throws IOException            thrown on I/O error
    */
   TypeIdentifier readObjectListItemType() throws IOException, SerializationException;

   /**
    * Closes the list opened by readObjectListBegin.
    */
   void readObjectListEnd() throws SerializationException, IOException;

   /**
    * The array readers below each mirror the write...Array method of the same element type on
    * ObjectOutput.
    */
   byte[] readByteArray() throws IOException, SerializationException;

   short[] readInt16Array() throws IOException, SerializationException;

   int[] readInt32Array() throws IOException, SerializationException;

   long[] readInt64Array() throws IOException, SerializationException;

   float[] readFloatArray() throws IOException, SerializationException;

   double[] readDoubleArray() throws IOException, SerializationException;

   String[] readStringArray() throws IOException, SerializationException;

   boolean[] readBoolArray() throws IOException, SerializationException;
}
