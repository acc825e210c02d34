/*
 * Matches a file when the integer read from the supplier at match time is strictly less than the
 * fixed value given at construction.
 */
package com.drarovan.base.search.term.compiled;

import java.util.function.IntSupplier;

public class CompiledIntLessThanSearchTerm extends CompiledIntComparisonSearchTerm {
   public CompiledIntLessThanSearchTerm(final IntSupplier intValueReader, final int valueToCompareTo) {
      super(intValueReader, valueToCompareTo);
   }


   @Override
   protected boolean matchesFileImpl() {
      int value = mIntValueReader.getAsInt();
      return value < mValueToCompareTo;
   }
}
