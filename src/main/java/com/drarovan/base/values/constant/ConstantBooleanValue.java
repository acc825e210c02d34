/*
 * Fixed boolean value held in one of two shared instances; every setter throws
 * IllegalStateException.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.BooleanValue;

public class ConstantBooleanValue extends ConstantValue<Boolean>implements BooleanValue {

   public static final BooleanValue FALSE = new ConstantBooleanValue(false);
   public static final BooleanValue TRUE  = new ConstantBooleanValue(true);

   /**
    * The private constructor leaves TRUE and FALSE as the only instances, so get(true) == TRUE and
    * results can be compared by identity.
    */
   public static final BooleanValue get(final boolean value) {
      return (value ? TRUE : FALSE);
   }


   private boolean mValue;

   private ConstantBooleanValue(final boolean value) {
      mValue = value;
   }

   @Override
   public boolean getBoolValue() {
      return mValue;
   }

   @Override
   public void setBoolValue(final boolean value) {
      throw new IllegalStateException("this class is constant.");
   }

   @Override
   public Boolean getValue() {
      return Boolean.valueOf(mValue);
   }
}
