/*
 * An always-true term handed out as one shared instance through getInstance. Entering any
 * directory reports all files as matching, so the base class answers matchesFile itself. The
 * single instance also shares one directory stack among all its users, so their enter and exit
 * calls must stay paired.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledMatchAllSearchTerm extends CompiledSearchTerm {
   public static CompiledMatchAllSearchTerm getInstance() {
      return INSTANCE;
   }


   @Override
   public void dispose() {
      // Nothing to do.
   }


   @Override
   protected boolean matchesFileImpl() {
      // Reached only while no directory is entered, because once one is entered, matchesFile
      // short-circuits on the all-files status.
      return true;
   }


   @SuppressWarnings("null")
   @Override
   protected DirectoryMatchStatus enterDirectoryImpl(final DirectoryMatchStatus parentDirectoryMatchStatus) {
      assert BaseSearchCoreProject.nick(
              parentDirectoryMatchStatus != DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY);
      return DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl() {
      // Nothing to do.
   }


   private static final CompiledMatchAllSearchTerm INSTANCE = new CompiledMatchAllSearchTerm();
}
