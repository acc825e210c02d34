/*
 * Fixed double value whose integral getters round to nearest rather than truncate.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.DoubleValue;

public class ConstantDoubleValue extends ConstantNumericValue<Double>implements DoubleValue {

   private double mValue;

   public ConstantDoubleValue(final double value) {
      mValue = value;
   }

   @Override
   public double getDoubleValue() {
      return mValue;
   }

   @Override
   public float getFloatValue() {
      return (float) mValue;
   }

   /**
    * Math.round returns a long and rounds halves up, so 2.5 gives 3 and -2.5 gives -2; the cast
    * then narrows that long to int.
    */
   @Override
   public int getIntegerValue() {
      return (int) Math.round(mValue);
   }

   @Override
   public long getLongValue() {
      return Math.round(mValue);
   }

   @Override
   public Double getValue() {
      return Double.valueOf(mValue);
   }

   @Override
   public Double getMaxValue() {
      return mValue;
   }

   @Override
   public Double getMinValue() {
      return mValue;
   }
}
