/*
 * Matches a file when its supplied double is at least the operand, equality included; NaN on
 * either side never matches.
 */
package com.drarovan.base.search.term.compiled;

import java.util.function.DoubleSupplier;

public class CompiledDoubleGreaterThanEqualsSearchTerm extends CompiledDoubleComparisonSearchTerm
{

   public CompiledDoubleGreaterThanEqualsSearchTerm (final DoubleSupplier valueReader, final double valueToCompareTo)
   {
      super (valueReader, valueToCompareTo);
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      final double value = mValueReader.getAsDouble ();
      return value >= mValueToCompareTo;
   }

}
