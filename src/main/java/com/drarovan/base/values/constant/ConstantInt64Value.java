/*
 * Fixed long value; its setters come from the base classes and throw IllegalStateException.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.Int64Value;

public class ConstantInt64Value extends ConstantNumericValue<Long>implements Int64Value {

   private long mValue;

   public ConstantInt64Value(final long value) {
      mValue = value;
   }

   @Override
   public long getLongValue() {
      return mValue;
   }

   /**
    * The cast keeps only the low 32 bits, so 4294967297L gives 1.
    */
   @Override
   public int getIntegerValue() {
      return (int) mValue;
   }

   /**
    * A float keeps only 24 significant bits, so large longs are rounded.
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
   public Long getValue() {
      return Long.valueOf(mValue);
   }

   @Override
   public Long getMaxValue() {
      return mValue;
   }

   @Override
   public Long getMinValue() {
      return mValue;
   }
}
