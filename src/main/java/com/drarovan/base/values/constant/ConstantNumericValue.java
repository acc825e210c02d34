/*
 * Base for fixed numeric values that rejects each generic numeric setter with
 * IllegalStateException, leaving subclasses to supply the getters and typed setters.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.NumericValue;

public abstract class ConstantNumericValue<T extends Number>extends ConstantValue<T>implements NumericValue<T> {

   /**
    * Throwing rather than ignoring the call makes a write to a constant fail at the call site.
    */
   @Override
   public void setIntegerValue(final int value) {
      throw new IllegalStateException("this class is constant.");

   }

   @Override
   public void setLongValue(final long value) {
      throw new IllegalStateException("this class is constant.");
   }

   @Override
   public void setFloatValue(final float value) {
      throw new IllegalStateException("this class is constant.");
   }

   @Override
   public void setDoubleValue(final double value) {
      throw new IllegalStateException("this class is constant.");
   }
}
