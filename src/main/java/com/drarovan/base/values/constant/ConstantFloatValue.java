/*
 * Fixed float value; the integral getters round to nearest, and the double getter widens exactly.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.FloatValue;

public class ConstantFloatValue extends ConstantNumericValue<Float>implements FloatValue {

   private float mValue;

   public ConstantFloatValue(final float value) {
      mValue = value;
   }

   @Override
   public int getIntegerValue() {
      return Math.round(mValue);
   }

   @Override
   public float getFloatValue() {
      return mValue;
   }

   @Override
   public double getDoubleValue() {
      return mValue;
   }

   /**
    * Math.round(float) returns an int that is then widened to long, so 2.5f gives 3 and -2.5f
    * gives -2.
    */
   @Override
   public long getLongValue() {
      return Math.round(mValue);
   }

   @Override
   public Float getValue() {
      return Float.valueOf(mValue);
   }

   @Override
   public Float getMaxValue() {
      return mValue;
   }

   @Override
   public Float getMinValue() {
      return mValue;
   }
}
