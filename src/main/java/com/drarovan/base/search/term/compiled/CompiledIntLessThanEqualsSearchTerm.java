/*
 * Matches a file when the integer read from the supplier at match time is less than or equal to
 * the fixed value given at construction.
 */
package com.drarovan.base.search.term.compiled;

import java.util.function.IntSupplier;

public class CompiledIntLessThanEqualsSearchTerm extends CompiledIntComparisonSearchTerm {
   public CompiledIntLessThanEqualsSearchTerm(final IntSupplier intValueReader, final int valueToCompareTo) {
      super(intValueReader, valueToCompareTo);
   }


   @Override
   protected boolean matchesFileImpl() {
      int value = mIntValueReader.getAsInt();
      return value <= mValueToCompareTo;
   }
}
