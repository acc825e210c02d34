/*
 * Fixed value of any type, stored as given; unlike the string and UUID versions, null is accepted
 * without a check.
 */
package com.drarovan.base.values.constant;

import com.drarovan.base.values.ObjectValue;

public class ConstantObjectValue<T> extends ConstantValue<T>implements ObjectValue<T> {

   private final T mValue;

   public ConstantObjectValue(final T value) {
      mValue = value;
   }

   @Override
   public T getValue() {
      return mValue;
   }
}
