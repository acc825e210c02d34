/*
 * Inverts a wrapped term. The directory outcomes all-files and no-files are swapped, undecided
 * stays undecided, and enter and exit calls are forwarded so both directory stacks move together.
 * Disposing this term also disposes the wrapped one.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledNegatedSearchTerm extends CompiledSearchTerm {
   public CompiledNegatedSearchTerm(final CompiledSearchTerm negatedTerm) {
      assert BaseSearchCoreProject.nick(negatedTerm != null);
      mNegatedTerm = negatedTerm;
   }


   @Override
   public void dispose() {
      mNegatedTerm.dispose();
   }


   @Override
   protected boolean matchesFileImpl() {
      // Calling matchesFileImpl directly gives the same answer as matchesFile. This term reaches
      // this line only when its own status is undecided, and that happens only when the wrapped
      // term's status is undecided too.
      return !mNegatedTerm.matchesFileImpl();
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl(final DirectoryMatchStatus parentDirectoryMatchStatus) {
      assert BaseSearchCoreProject.nick(
              parentDirectoryMatchStatus != DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY);

      DirectoryMatchStatus directoryMatchStatus = mNegatedTerm.enterDirectory();
      if (directoryMatchStatus == DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY) {
         return DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY;
      }
      if (directoryMatchStatus == DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY) {
         return DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY;
      }
      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl() {
      mNegatedTerm.exitDirectory();
   }


   private final CompiledSearchTerm mNegatedTerm;
}
