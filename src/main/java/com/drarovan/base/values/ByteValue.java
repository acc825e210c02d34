/*
 * Byte value that also offers a primitive byte getter and setter.
 */
package com.drarovan.base.values;

public interface ByteValue extends IntegerValue<Byte> {
   byte getByteValue();

   void setByteValue(byte value);
}
