/*
 * Base of the compiled terms, tracking how the current directory relates to each term. Callers
 * pair enterDirectory with exitDirectory as they walk nested directories. enterDirectory asks the
 * subclass for the child's status given the parent's and pushes it. matchesFile answers from that
 * status and calls the subclass only when the status is undecided.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.projects.BaseSearchCoreProject;

import java.util.Stack;

public abstract class CompiledSearchTerm {

   public abstract void dispose();


   public final boolean matchesFile() {
      if (mCurrentDirectoryMatchStatus == DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY) {
         return true;
      }
      if (mCurrentDirectoryMatchStatus == DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY) {
         return false;
      }

      return matchesFileImpl();
   }


   protected abstract boolean matchesFileImpl();


   public final DirectoryMatchStatus enterDirectory() {
      DirectoryMatchStatus directoryMatchStatus = enterDirectoryImpl(mCurrentDirectoryMatchStatus);
      // Subclasses must keep a directory under a no-files directory at no-files, because the
      // pushed status becomes the parent for the next level down.
      assert BaseSearchCoreProject.nick((mCurrentDirectoryMatchStatus == DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY)
              ? directoryMatchStatus == DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY
              : true);

      mCurrentDirectoryMatchStatus = directoryMatchStatus;
      mIsParentPathMatchedBySearchTermStack.push(mCurrentDirectoryMatchStatus);
      return mCurrentDirectoryMatchStatus;
   }


   public final void exitDirectory() {
      mIsParentPathMatchedBySearchTermStack.pop();
      // Popping restores the parent's status. With the stack empty, the term returns to the
      // undecided status it started with.
      mCurrentDirectoryMatchStatus = mIsParentPathMatchedBySearchTermStack.empty()
              ? DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY : mIsParentPathMatchedBySearchTermStack.peek();
      exitDirectoryImpl();
   }


   protected abstract DirectoryMatchStatus enterDirectoryImpl(DirectoryMatchStatus parentDirectoryMatchStatus);


   protected abstract void exitDirectoryImpl();


   private final Stack<DirectoryMatchStatus> mIsParentPathMatchedBySearchTermStack = new Stack<>();
   protected DirectoryMatchStatus mCurrentDirectoryMatchStatus = DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
}
