/*
 * Matches a file when the bit for its type index, read from the search context, is set in the mask
 * given at construction. For example, mask 0b101 matches type indexes 0 and 2 only.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledMultiFileTypeSearchTerm extends CompiledSearchTerm {
   public CompiledMultiFileTypeSearchTerm(final int fileTypeMask, final SearchContext context) {
      assert BaseSearchCoreProject.nick(context != null);
      assert BaseSearchCoreProject.nick(fileTypeMask != 0);

      mContext = context;
      mFileTypeMask = fileTypeMask;
   }


   @Override
   public void dispose() {
      // Nothing to do.
   }


   @Override
   protected boolean matchesFileImpl() {
      return (mFileTypeMask & (1 << mContext.getFileTypeIndex())) != 0;
   }


   @SuppressWarnings("null")
   @Override
   protected DirectoryMatchStatus enterDirectoryImpl(final DirectoryMatchStatus parentDirectoryMatchStatus) {
      assert BaseSearchCoreProject.nick(
              parentDirectoryMatchStatus != DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY);
      // File type is known only per file, so a directory is never settled as all-files or no-files
      // and every file goes through matchesFileImpl.
      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl() {
      // Nothing to do.
   }


   private final SearchContext mContext;
   private final int mFileTypeMask;
}
