/*
 * Base for compiled comparisons on a per-file double value. The create factory picks one subclass
 * per operator. Each subclass reads the current value through the DoubleSupplier in matchesFile
 * and compares it with the fixed operand. Entering a directory always answers MATCHES_SOME, so
 * every file is checked on its own.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.keyword.SearchKeywordOperator;

import java.util.function.DoubleSupplier;

public abstract class CompiledDoubleComparisonSearchTerm extends CompiledSearchTerm
{

   public static CompiledDoubleComparisonSearchTerm create (final DoubleSupplier valueSupplier,
      final SearchKeywordOperator operator, final double valueToCompareTo)
   {
      if (operator == SearchKeywordOperator.EQUALS)
         return new CompiledDoubleEqualsSearchTerm (valueSupplier, valueToCompareTo);
      if (operator == SearchKeywordOperator.GREATER_THAN)
         return new CompiledDoubleGreaterThanSearchTerm (valueSupplier, valueToCompareTo);
      if (operator == SearchKeywordOperator.LESS_THAN)
         return new CompiledDoubleLessThanSearchTerm (valueSupplier, valueToCompareTo);
      if (operator == SearchKeywordOperator.GREATER_THAN_EQUALS)
         return new CompiledDoubleGreaterThanEqualsSearchTerm (valueSupplier, valueToCompareTo);
      if (operator == SearchKeywordOperator.LESS_THAN_EQUALS)
         return new CompiledDoubleLessThanEqualsSearchTerm (valueSupplier, valueToCompareTo);
      // Any other operator, including null, ends in this exception, because every == check above
      // fails.
      throw new IllegalStateException ("Unsupported operator for int comparison: " + operator);
   }


   public CompiledDoubleComparisonSearchTerm (final DoubleSupplier valueReader, final double valueToCompareTo)
   {
      mValueReader = valueReader;
      mValueToCompareTo = valueToCompareTo;
   }


   @Override
   public void dispose ()
   {
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      // The value belongs to each file, so no directory can be ruled in or out as a whole.
      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl ()
   {
   }


   /**
    * Read anew on every matchesFile call; the value is not cached.
    */
   protected final DoubleSupplier mValueReader;
   protected final double mValueToCompareTo;
}
