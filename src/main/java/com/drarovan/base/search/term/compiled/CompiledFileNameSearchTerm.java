/*
 * Matches files whose name words satisfy a word matcher. The matcher is built once at construction
 * from the search term and the index's file-name word id provider. At match time, the current
 * file's name words from the context are tested against it. Entering a directory always answers
 * MATCHES_SOME, since only individual file names decide.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.util.StringIdMatcher;
import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledFileNameSearchTerm extends CompiledSearchTerm
{
   public CompiledFileNameSearchTerm (final String searchTerm, final SearchContext context,
      final SearchQueryState state)
   {
      mContext = context;
      mFileNameWordsMatcher = state.createStringIdWordMatcher (
         context.getSearchIndex ().getFileNameWordStringIdProvider (), searchTerm);
   }


   @Override
   public void dispose ()
   {
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      return mContext.getFileNameWords ().matches (mFileNameWordsMatcher);
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      // Asserts that the walk never enters a directory that has already been ruled out.
      assert BaseSearchCoreProject
         .nick (parentDirectoryMatchStatus != DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY);
      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl ()
   {
   }


   private final SearchContext mContext;
   private final StringIdMatcher mFileNameWordsMatcher;
}
