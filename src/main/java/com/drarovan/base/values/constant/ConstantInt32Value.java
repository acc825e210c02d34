/*
 * Fixed int value; the long and double getters widen exactly, and setValue and the base class's
 * numeric setters throw IllegalStateException.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.Int32Value;

public class ConstantInt32Value extends ConstantNumericValue<Integer>implements Int32Value {

   private int mValue;


   public ConstantInt32Value(final int value) {
      mValue = value;
   }

   @Override
   public int getIntegerValue() {
      return mValue;
   }

   @Override
   public long getLongValue() {
      return mValue;
   }

   /**
    * A float keeps only 24 significant bits, so 16777217 comes back as 16777216.0f.
    */
   @Override
   public float getFloatValue() {
      return mValue;
   }

   @Override
   public double getDoubleValue() {
      return mValue;
   }

   @Override
   public Integer getValue() {
      return Integer.valueOf(mValue);
   }

   @Override
   public void setValue(final Integer value) {
      throw new IllegalStateException("this class is constant.");
   }

   @Override
   public Integer getMaxValue() {
      return mValue;
   }

   @Override
   public Integer getMinValue() {
      return mValue;
   }
}
