/*
 * A never-matching term handed out as one shared instance through getInstance. Entering a
 * directory always yields no-files, which keeps the base-class rule that below a no-files
 * directory stays no-files. matchesFile then returns false without reaching matchesFileImpl.
 */
package com.drarovan.base.search.term.compiled;

public class CompiledMatchNothingSearchTerm extends CompiledSearchTerm {
   public static CompiledMatchNothingSearchTerm getInstance() {
      return INSTANCE;
   }


   @Override
   public void dispose() {
      // Nothing to do.
   }


   @Override
   protected boolean matchesFileImpl() {
      return false;
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl(final DirectoryMatchStatus parentDirectoryMatchStatus) {
      return DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl() {
      // Nothing to do.
   }


   private static final CompiledMatchNothingSearchTerm INSTANCE = new CompiledMatchNothingSearchTerm();
}
