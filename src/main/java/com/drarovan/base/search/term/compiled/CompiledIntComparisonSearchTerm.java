/*
 * Base for compiled comparisons on a per-file int value. The create factory maps each of the five
 * operators to one subclass. Each subclass reads the current value through the IntSupplier in
 * matchesFile and compares it with the fixed operand. Entering a directory always answers
 * MATCHES_SOME, so each file is checked individually.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.keyword.SearchKeywordOperator;

import java.util.function.IntSupplier;

public abstract class CompiledIntComparisonSearchTerm extends CompiledSearchTerm
{

   public static CompiledIntComparisonSearchTerm create (final IntSupplier intValueReader,
      final SearchKeywordOperator operator, final int valueToCompareTo)
   {
      if (operator == SearchKeywordOperator.EQUALS)
         return new CompiledIntEqualsSearchTerm (intValueReader, valueToCompareTo);
      if (operator == SearchKeywordOperator.GREATER_THAN)
         return new CompiledIntGreaterThanSearchTerm (intValueReader, valueToCompareTo);
      if (operator == SearchKeywordOperator.LESS_THAN)
         return new CompiledIntLessThanSearchTerm (intValueReader, valueToCompareTo);
      if (operator == SearchKeywordOperator.GREATER_THAN_EQUALS)
         return new CompiledIntGreaterThanEqualsSearchTerm (intValueReader, valueToCompareTo);
      if (operator == SearchKeywordOperator.LESS_THAN_EQUALS)
         return new CompiledIntLessThanEqualsSearchTerm (intValueReader, valueToCompareTo);
      // Any other operator, including null, falls through to this exception.
      throw new IllegalStateException ("Unsupported operator for int comparison: " + operator);
   }


   public CompiledIntComparisonSearchTerm (final IntSupplier intValueReader, final int valueToCompareTo)
   {
      mIntValueReader = intValueReader;
      mValueToCompareTo = valueToCompareTo;
   }


   @Override
   public void dispose ()
   {
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      // The value belongs to each file, so no directory can be decided as a whole.
      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl ()
   {
   }


   /**
    * Called again for every matchesFile check; the result is not cached.
    */
   protected final IntSupplier mIntValueReader;
   protected final int mValueToCompareTo;
}
