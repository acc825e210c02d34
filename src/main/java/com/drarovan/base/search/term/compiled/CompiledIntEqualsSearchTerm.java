/*
 * Matches a file when the int read from the supplier equals the fixed operand exactly; the
 * supplier is called once per matchesFile check.
 */
package com.drarovan.base.search.term.compiled;

import java.util.function.IntSupplier;

public class CompiledIntEqualsSearchTerm extends CompiledIntComparisonSearchTerm
{

   public CompiledIntEqualsSearchTerm (final IntSupplier intValueReader, final int valueToCompareTo)
   {
      super (intValueReader, valueToCompareTo);
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      final int value = mIntValueReader.getAsInt ();
      return value == mValueToCompareTo;
   }

}
