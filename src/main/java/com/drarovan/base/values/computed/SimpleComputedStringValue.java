/*
 * Computes its string by calling a supplier: once in the constructor to seed the cache, and again
 * on every computeValue call.
 */
package com.drarovan.base.values.computed;

import java.util.function.Supplier;

public class SimpleComputedStringValue extends AbstractComputedStringValue {

   private final Supplier<String> mValueSupplier;

   public SimpleComputedStringValue(final Supplier<String> valueSupplier) {
      super(valueSupplier.get());
      mValueSupplier = valueSupplier;
   }

   @Override
   public String computeValue() {
      return mValueSupplier.get();
   }
}
