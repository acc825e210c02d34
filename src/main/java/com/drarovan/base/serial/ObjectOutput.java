package com.drarovan.base.serial;

import com.drarovan.base.color.Color;

import java.io.IOException;
import java.util.UUID;

/**
 * An output for writing objects; each write method has a read counterpart on ObjectInput.
 */
public interface ObjectOutput {
   /**
    * Closes the output.
    */
   void close() throws IOException;

   /**
    * Flushes the output.
    */
   void flush() throws IOException;

   /**
    * Returns true if objects and properties should be referenced by IDs instead of names.
    *
    * @return true if IDs should be used
    */
   boolean shouldUseIdsInsteadOfNames();

   /**
    * Writes a value of any type; the reader has no single matching method, only the typed read
    * methods.
    */
   void writeValue(Object value) throws IOException;

   void writeBoolean(boolean value) throws IOException;

   void writeByte(byte value) throws IOException;

   void writeInt16(short value) throws IOException;

   void writeInt32(int value) throws IOException;

   void writeInt64(long value) throws IOException;

   void writeFloat(float value) throws IOException;

   void writeDouble(double value) throws IOException;

   void writeString(String value) throws IOException;

   /**
    * Writes the internal reference of an object, that means an reference to an object that
    * has been serialized prior to it.
    *
    * @param id The ID of the referenced object
    * @throws IOException
    */
   void writeObjectReference(int id) throws IOException;

   /**
    * Writes the external reference of an object, that means an reference to an object that has been
    * serialized in an external data source, typically a file in the file system.
    *
    * @param idStr A string that uniquely identifies the referenced object.
    * @throws IOException
    */
   void writeExternalObjectReference(String idStr) throws IOException;

   /**
    * Starts a relative reference; the reference string is supplied only at
    * writeRelativeReferenceEnd.
    */
   void writeRelativeReferenceBegin() throws IOException;

   /**
    * Ends a relative reference with its string, which readRelativeReferenceEnd returns.
    */
   void writeRelativeReferenceEnd(String value) throws IOException;

   void writeUUID(UUID uuid) throws IOException;

   void writeColor(Color value) throws IOException;

   /**
    * Writes the type ID of the following object.
    *
    * @param classIdentifier The object class
    * @throws IOException
    */
   void writeObjectBegin(ClassIdentifier classIdentifier) throws IOException;

   /**
    * Closes the object opened by writeObjectBegin.
    */
   void writeObjectEnd() throws IOException;

   /**
    * Writes a null in place of a value; ObjectInput has no method with a matching name.
    */
   void writeNullValue() throws IOException;

   /**
    * Writes the identifier of the following property.
    *
    * @param propertyIdentifier The property identifier
    * @throws IOException
    */
   void writePropertyBegin(PropertyIdentifier propertyIdentifier) throws IOException;

   /**
    * Closes the property opened by writePropertyBegin.
    */
   void writePropertyEnd() throws IOException;

   void writeByteArray(byte[] valueArray) throws IOException;

   void writeInt16Array(short[] valueArray) throws IOException;

   void writeInt32Array(int[] valueArray) throws IOException;

   void writeInt64Array(long[] valueArray) throws IOException;

   void writeFloatArray(float[] valueArray) throws IOException;

   void writeDoubleArray(double[] valueArray) throws IOException;

   void writeStringArray(String[] value) throws IOException;

   void writeBoolArray(boolean[] valueArray) throws IOException;

   /**
    * Begin and end must be written as a pair around the list items.
    */
   void writeObjectListBegin() throws IOException;

   void writeObjectListEnd() throws IOException;

   /**
    * Begin and end must be written as a pair, with a key written before each entry.
    */
   void writeStringToObjectMapBegin() throws IOException;

   void writeStringToObjectMapKey(String key) throws IOException;

   void writeStringToObjectMapEnd() throws IOException;

}
