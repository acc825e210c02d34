/*
 * Fixed byte-array value that stores the caller's array and returns that same array, with no copy
 * made.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.ByteArrayValue;

public class ConstantByteArrayValue extends ConstantValue<byte[]>implements ByteArrayValue {

   private byte[] mValue;

   public ConstantByteArrayValue(final byte[] value) {
      mValue = value;
   }

   @Override
   public byte[] getValue() {
      return mValue;
   }
}
