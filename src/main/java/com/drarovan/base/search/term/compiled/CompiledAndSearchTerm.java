/*
 * Combines compiled sub-terms with logical AND during a directory walk. A file matches only if
 * every sub-term matches, checked in order with an early exit. Entering a directory folds each
 * sub-term's status into the result with DirectoryMatchStatus.and, starting from MATCHES_ALL.
 * Nested AND terms are flattened into one array at construction, and dispose, enterDirectory and
 * exitDirectory are forwarded to each sub-term.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledAndSearchTerm extends CompiledSearchTerm
{

   /**
    * Works in two passes: the first counts the final size and notes whether any direct child is an
    * AND term, and the second copies. Example: [a, AND(b,c), d] gives size 1+2+1 = 4 and [a, b, c,
    * d]. Only one level is expanded, which is enough because each nested AND was already flattened
    * by its own constructor. Without a nested AND, the input array is returned as is.
    */
   private static CompiledSearchTerm[] flatten (final CompiledSearchTerm[] searchTerms)
   {
      boolean needsToFlatten = false;
      int size = 0;
      for (final CompiledSearchTerm searchTerm: searchTerms)
      {
         if (searchTerm instanceof final CompiledAndSearchTerm andSearchTerm)
         {
            size += andSearchTerm.mSubTerms.length;
            needsToFlatten = true;
         } else
            ++size;
      }
      if (!needsToFlatten)
         return searchTerms;

      final CompiledSearchTerm[] flattened = new CompiledSearchTerm[size];
      int index = 0;
      for (final CompiledSearchTerm searchTerm: searchTerms)
      {
         if (searchTerm instanceof final CompiledAndSearchTerm andSearchTerm)
         {
            for (final CompiledSearchTerm subTerm: andSearchTerm.mSubTerms)
               flattened[index++] = subTerm;
         } else
         {
            flattened[index++] = searchTerm;
         }
      }
      return flattened;
   }


   public CompiledAndSearchTerm (final CompiledSearchTerm... compiledSubTerms)
   {
      assert BaseSearchCoreProject.nick (compiledSubTerms != null);
      assert BaseSearchCoreProject.nick (compiledSubTerms.length > 1);
      assert BaseSearchCoreProject.nick (!CollectionUtilities.hasNullItems (compiledSubTerms));
      mSubTerms = flatten (compiledSubTerms);
   }


   @Override
   public void dispose ()
   {
      for (int i = 0; i < mSubTerms.length; ++i)
         mSubTerms[i].dispose ();
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      for (int i = 0; i < mSubTerms.length; ++i)
      {
         if (!mSubTerms[i].matchesFile ())
            return false;
      }
      return true;
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      DirectoryMatchStatus result = DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY;
      // Every sub-term's enterDirectory runs even once the result is already NONE, because
      // exitDirectoryImpl exits every sub-term and each enter must be paired with its exit.
      for (int i = 0; i < mSubTerms.length; ++i)
      {
         final DirectoryMatchStatus subTermMatchStatus = mSubTerms[i].enterDirectory ();
         result = DirectoryMatchStatus.and (result, subTermMatchStatus);
      }
      return result;
   }


   @Override
   protected void exitDirectoryImpl ()
   {
      for (int i = 0; i < mSubTerms.length; ++i)
         mSubTerms[i].exitDirectory ();
   }


   private final CompiledSearchTerm[] mSubTerms;
}
