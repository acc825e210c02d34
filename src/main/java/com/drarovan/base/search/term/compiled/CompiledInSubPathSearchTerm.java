/*
 * Matches files in the directory at the end of a fixed chain of names, such as "a/b", but not
 * deeper. Each entered directory is compared with the name expected at the current depth. The
 * final name yields MATCHES_ALL, and its child directories then get NONE.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.util.StringUtilities;
import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledInSubPathSearchTerm extends CompiledSearchTerm
{

   public CompiledInSubPathSearchTerm (final String[] directoryNames, final SearchContext context)
   {
      assert BaseSearchCoreProject.nick (directoryNames.length > 0);
      assert BaseSearchCoreProject.nick (context != null);
      mDirectoryNames = directoryNames;
      mContext = context;
   }


   public CompiledInSubPathSearchTerm (final String subDirPath, final SearchContext context)
   {
      this (StringUtilities.separateString (subDirPath, "/"), context);
   }


   @Override
   public void dispose ()
   {
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      // Matches come only from directory status, never from a single file.
      return false;
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      // Unlike the below-path term, an ALL parent turns into NONE. With names [a, b], files in a/b
      // match, but entering a/b/c returns NONE, so no depth past the array end is ever indexed.
      if (parentDirectoryMatchStatus == DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY
         || parentDirectoryMatchStatus == DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY)
         return DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY;

      final int depth = mContext.getDepth ();
      assert BaseSearchCoreProject.nick (depth < mDirectoryNames.length);
      final String expectedDirName = mDirectoryNames[depth];
      final String dirName = mContext.getDirectoryName ().getValue ();
      // Example with names [a, b]: "a" at depth 0 gives SOME, "b" at depth 1 gives ALL since 1 + 1
      // equals the length, and any other name gives NONE.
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
