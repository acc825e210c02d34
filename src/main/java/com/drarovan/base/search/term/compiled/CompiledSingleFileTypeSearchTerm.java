/*
 * Matches a file whose type index, read from the search context, equals the index given at
 * construction. The constructor asserts that the index lies below the count of file types the
 * index format supports. Entering a directory always yields undecided, because type is known only
 * per file, so every file is checked by matchesFileImpl.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledSingleFileTypeSearchTerm extends CompiledSearchTerm {
   public CompiledSingleFileTypeSearchTerm(final int fileTypeIndex, final SearchContext context) {
      assert BaseSearchCoreProject.nick(context != null);
      assert BaseSearchCoreProject.nick(fileTypeIndex >= 0
              && fileTypeIndex < context.getSearchIndex().getFormat().getSupportedFileTypeCount());

      mContext = context;
      mFileTypeIndex = fileTypeIndex;
   }


   @Override
   public void dispose() {
      // Nothing to do.
   }


   @Override
   protected boolean matchesFileImpl() {
      return mContext.getFileTypeIndex() == mFileTypeIndex;
   }


   @SuppressWarnings("null")
   @Override
   protected DirectoryMatchStatus enterDirectoryImpl(final DirectoryMatchStatus parentDirectoryMatchStatus) {
      assert BaseSearchCoreProject.nick(
              parentDirectoryMatchStatus != DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY);
      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl() {
      // Nothing to do.
   }


   private final SearchContext mContext;
   private final int mFileTypeIndex;
}
