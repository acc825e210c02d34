/*
 * Matches only files at depth 0 of the walk. Every entered directory is reported as matching no
 * files, so only root-level files can match.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.index.SearchContext;

public class CompiledInRootFolderSearchTerm extends CompiledSearchTerm
{

   public CompiledInRootFolderSearchTerm (final SearchContext context)
   {
      mContext = context;
   }


   @Override
   public void dispose ()
   {
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      return mContext.getDepth () == 0;
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      return DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl ()
   {
   }


   private final SearchContext mContext;
}
