/*
 * Matches a file when any subterm matches. Subterms are kept in one flat array, with nested
 * or-terms opened up at construction. Directory enter and exit calls go to every subterm, and
 * their outcomes are combined with DirectoryMatchStatus.or, so one all-files subterm makes the
 * directory all-files.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.util.CollectionUtilities;
import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledOrSearchTerm extends CompiledSearchTerm {
   /**
    * Opens nested or-terms only one level deep, which is enough because each nested term was
    * already flattened when it was built. For example, (a, or(b, c), d) counts size 4 and yields
    * [a, b, c, d]. When no item is an or-term, the input array is returned as is.
    */
   private static CompiledSearchTerm[] flatten(final CompiledSearchTerm[] searchTerms) {
      boolean needsToFlatten = false;
      int size = 0;
      for (CompiledSearchTerm searchTerm : searchTerms) {
         if (searchTerm instanceof CompiledOrSearchTerm) {
            CompiledOrSearchTerm orSearchTerm = (CompiledOrSearchTerm)searchTerm;
            size += orSearchTerm.mSubTerms.length;
            needsToFlatten = true;
         } else {
            ++size;
         }
      }

      if (!needsToFlatten) {
         return searchTerms;
      }

      CompiledSearchTerm[] flattened = new CompiledSearchTerm[size];
      int index = 0;
      for (CompiledSearchTerm searchTerm : searchTerms) {
         if (searchTerm instanceof CompiledOrSearchTerm) {
            CompiledOrSearchTerm orSearchTerm = (CompiledOrSearchTerm)searchTerm;
            for (CompiledSearchTerm subTerm : orSearchTerm.mSubTerms) {
               flattened[index++] = subTerm;
            }
         } else {
            flattened[index++] = searchTerm;
         }
      }
      return flattened;
   }


   public CompiledOrSearchTerm(final CompiledSearchTerm... compiledSubTerms) {
      assert BaseSearchCoreProject.nick(compiledSubTerms != null);
      assert BaseSearchCoreProject.nick(compiledSubTerms.length > 1);
      assert BaseSearchCoreProject.nick(!CollectionUtilities.hasNullItems(compiledSubTerms));

      mSubTerms = flatten(compiledSubTerms);
   }


   @Override
   public void dispose() {
      for (int i = 0; i < mSubTerms.length; ++i) {
         mSubTerms[i].dispose();
      }
   }


   @Override
   protected boolean matchesFileImpl() {
      for (int i = 0; i < mSubTerms.length; ++i) {
         // Uses matchesFile rather than matchesFileImpl so each subterm's own directory status can
         // decide early, and stops at the first match.
         if (mSubTerms[i].matchesFile()) {
            return true;
         }
      }
      return false;
   }


   @SuppressWarnings("null")
   @Override
   protected DirectoryMatchStatus enterDirectoryImpl(final DirectoryMatchStatus parentDirectoryMatchStatus) {
      DirectoryMatchStatus result = DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY;
      for (int i = 0; i < mSubTerms.length; ++i) {
         // Every subterm is entered with no early stop, so each subterm's stack gets a push that
         // matches the pop from exitDirectoryImpl. Starting from no-files, the neutral value for
         // or, keeps the result correct.
         DirectoryMatchStatus subTermMatchStatus = mSubTerms[i].enterDirectory();
         result = DirectoryMatchStatus.or(result, subTermMatchStatus);
      }
      return result;
   }


   @Override
   protected void exitDirectoryImpl() {
      for (int i = 0; i < mSubTerms.length; ++i) {
         mSubTerms[i].exitDirectory();
      }
   }


   private final CompiledSearchTerm[] mSubTerms;
}
