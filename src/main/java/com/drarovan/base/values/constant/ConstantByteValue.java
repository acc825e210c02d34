/*
 * Fixed byte value whose numeric getters widen the stored byte exactly, and whose setters throw
 * IllegalStateException.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.ByteValue;

public class ConstantByteValue extends ConstantNumericValue<Byte>implements ByteValue {

   private byte mValue;

   public ConstantByteValue(final byte value) {
      mValue = value;
   }

   @Override
   public byte getByteValue() {
      return mValue;
   }

   @Override
   public void setByteValue(final byte value) {
      throw new IllegalStateException("this class is constant.");
   }

   @Override
   public double getDoubleValue() {
      return mValue;
   }

   @Override
   public float getFloatValue() {
      return mValue;
   }

   @Override
   public int getIntegerValue() {
      return mValue;
   }

   @Override
   public long getLongValue() {
      return mValue;
   }

   @Override
   public Byte getValue() {
      return mValue;
   }

   /**
    * Minimum and maximum both equal the stored value, so the range is a single point: for (byte) 7
    * both return 7.
    */
   @Override
   public Byte getMaxValue() {
      return mValue;
   }

   @Override
   public Byte getMinValue() {
      return mValue;
   }
}
