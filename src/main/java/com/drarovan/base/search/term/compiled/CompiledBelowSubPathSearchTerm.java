/*
 * Matches files lying anywhere below a fixed chain of directory names, such as "a/b", by following
 * the directory walk. A file never matches on its own. Instead, each entered directory is compared
 * with the name expected at the current depth. Once the last name matches, the whole subtree is
 * reported as matching all files.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledBelowSubPathSearchTerm extends CompiledSearchTerm
{
   public CompiledBelowSubPathSearchTerm (final String[] directoryNames, final SearchContext context)
   {
      assert BaseSearchCoreProject.nick (directoryNames != null);
      assert BaseSearchCoreProject.nick (directoryNames.length > 0);
      assert BaseSearchCoreProject.nick (context != null);
      mDirectoryNames = directoryNames;
      mContext = context;
   }


   public CompiledBelowSubPathSearchTerm (final String subDirPath, final SearchContext context)
   {
      // The path is split on "/" into per-level names by StringUtilities.separateString.
      this (StringUtilities.separateString (subDirPath, "/"), context);
   }


   @Override
   public void dispose ()
   {
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      return false;
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      // An ALL or NONE status from the parent is passed on unchanged. As a result, descending past
      // or outside the target never indexes mDirectoryNames beyond its end.
      if (parentDirectoryMatchStatus != DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY)
         return parentDirectoryMatchStatus;

      final int depth = mContext.getDepth ();
      assert BaseSearchCoreProject.nick (depth < mDirectoryNames.length);
      final String expectedDirName = mDirectoryNames[depth];
      final String dirName = mContext.getDirectoryName ().getValue ();
      // Example with names [a, b]: entering "a" at depth 0 gives SOME. Then "b" at depth 1 gives
      // ALL because 1 + 1 equals the length, while "c" at depth 1 gives NONE.
      if (!dirName.equals (expectedDirName))
         return DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY;
      if (depth + 1 == mDirectoryNames.length)
         return DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY;
      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl ()
   {
   }


   private final String[] mDirectoryNames;
   private final SearchContext mContext;
}
