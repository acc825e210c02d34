/*
 * Extends the word matcher so that a file matches when its containing directory was judged to
 * match all files. A boolean stack mirrors the directory walk: entering pushes whether the
 * superclass result was MATCHES_ALL, exiting pops, and the top of the stack answers matchesFile.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.search.index.SearchContext;

import it.unimi.dsi.fastutil.booleans.BooleanArrayList;
import it.unimi.dsi.fastutil.booleans.BooleanStack;

public class CompiledDirectoryNameSearchTerm extends CompiledWordSearchTerm
{

   public CompiledDirectoryNameSearchTerm (final String searchTerm, final SearchContext context,
      final SearchQueryState state)
   {
      super (searchTerm, context, state);
      // Seeds the stack with false for files outside any entered directory, so peekBoolean(0)
      // always has an element to read.
      mMatchesAllInCurrentDirectoryStack.push (false);
   }


   @Override
   protected boolean matchesFileImpl ()
   {
      return mMatchesAllInCurrentDirectoryStack.peekBoolean (0);
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl (final DirectoryMatchStatus parentDirectoryMatchStatus)
   {
      final DirectoryMatchStatus result = super.enterDirectoryImpl (parentDirectoryMatchStatus);
      mMatchesAllInCurrentDirectoryStack.push (result == DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY);
      return result;
   }


   @Override
   protected void exitDirectoryImpl ()
   {
      super.exitDirectoryImpl ();
      // Popped once per exit, mirroring the push in enterDirectoryImpl, so the top stays aligned
      // with the current directory.
      mMatchesAllInCurrentDirectoryStack.popBoolean ();
   }


   private final BooleanStack mMatchesAllInCurrentDirectoryStack = new BooleanArrayList (10);
}
