/*
 * Matches a file when its supplied double equals the operand under ==, so NaN never matches and
 * 0.0 equals -0.0.
 */
package com.drarovan.base.search.term.compiled;

import java.util.function.DoubleSupplier;

public class CompiledDoubleEqualsSearchTerm extends CompiledDoubleComparisonSearchTerm
{

   public CompiledDoubleEqualsSearchTerm (final DoubleSupplier valueReader, final double valueToCompareTo)
   {
      super (valueReader, valueToCompareTo);
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      final double value = mValueReader.getAsDouble ();
      return value == mValueToCompareTo;
   }

}
