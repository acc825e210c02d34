/*
 * Matches a word against file and directory names, or against file type. At construction one of
 * two paths is chosen. A plain single word gets string-id matchers over the indexed name words,
 * cached through SearchQueryState. Any other word gets a native substring searcher. When a
 * directory's name matches, all files in it, and through the pushed status all deeper directories,
 * count as matching.
 */
package com.drarovan.base.search.term.compiled;

import com.drarovan.base.platform.NativeSearchTerm;
import com.drarovan.base.search.index.SearchContext;
import com.drarovan.base.search.index.SearchIndex;
import com.drarovan.base.search.index.SearchIndexFormat;
import com.drarovan.base.search.index.StringResult;
import com.drarovan.base.search.util.StringIdMatcher;
import com.drarovan.base.search.util.StringIdProvider;
import com.drarovan.projects.BaseSearchCoreProject;

public class CompiledWordSearchTerm extends CompiledSearchTerm {
   public CompiledWordSearchTerm(final String word, final SearchContext searchContext,
                                 final SearchQueryState state) {
      assert BaseSearchCoreProject.nick(word != null);
      assert BaseSearchCoreProject.nick(!word.isEmpty());
      assert BaseSearchCoreProject.nick(searchContext != null);
      assert BaseSearchCoreProject.nick(state != null);

      mContext = searchContext;
      mSearchStringMask = SearchIndex.createSearchMask(word);
      mWord = word;
      mWordLowerCase = word.toLowerCase();

      SearchIndex searchIndex = searchContext.getSearchIndex();
      // A word counts as plain only if the format finds no non-word characters in it and splitting
      // it yields at most one word.
      boolean containsNonWordChars = searchIndex.getFormat().containsNonWordChars(word)
              || searchIndex.getFormat().separateStringIntoWordsToSearchFor(word).size() > 1;
      if (!containsNonWordChars) {
         StringIdProvider fileNameWordStringIdProvider = searchIndex.getFileNameWordStringIdProvider();
         mFileNameWordsMatcher = state.createStringIdWordMatcher(fileNameWordStringIdProvider, word);

         StringIdProvider directoryNameWordStringIdProvider = searchIndex.getDirectoryNameWordStringIdProvider();
         mDirectoryNameWordsMatcher = state.createStringIdWordMatcher(directoryNameWordStringIdProvider, word);
      } else {
         // The native path leaves both matchers null, and matchesFileImpl and enterDirectoryImpl
         // later use that to tell the two paths apart.
         mFileNameWordsMatcher = null;
         mDirectoryNameWordsMatcher = null;
         mNativeStringSearcher = new NativeSearchTerm(word);
      }

      SearchIndexFormat format = searchIndex.getFormat();
      // The file type mask is built on both paths, so a file can match by its type even when its
      // name does not contain the word.
      mFileTypeMatchMask = format.createFileTypeMask(word);
   }


   @Override
   public void dispose() {
      // Clearing the field makes a second dispose do nothing. The matcher path never creates a
      // native searcher, so it has nothing to release here.
      if (mNativeStringSearcher != null) {
         mNativeStringSearcher.dispose();
         mNativeStringSearcher = null;
      }
   }


   public String getWord() {
      return mWord;
   }


   public String getWordLowerCase() {
      return mWordLowerCase;
   }


   @Override
   protected boolean matchesFileImpl() {
      // Checked first: bit i of the mask marks file type index i as a match outright. For example,
      // type index 3 tests bit value 8.
      if ((mFileTypeMatchMask & (1 << mContext.getFileTypeIndex())) != 0) {
         return true;
      }

      if (mFileNameWordsMatcher != null) {
         return mContext.getFileNameWords().matches(mFileNameWordsMatcher);
      }

      assert BaseSearchCoreProject.nick(mNativeStringSearcher != null);
      return isWordFoundIn(mContext.getFileName());
   }


   @Override
   protected DirectoryMatchStatus enterDirectoryImpl(final DirectoryMatchStatus parentDirectoryMatchStatus) {
      assert BaseSearchCoreProject.nick(
              parentDirectoryMatchStatus != DirectoryMatchStatus.MATCHES_NO_FILES_IN_DIRECTORY);

      // Once an ancestor directory has matched, every directory below it keeps matching without
      // any name check.
      if (parentDirectoryMatchStatus == DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY) {
         return DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY;
      }

      if (mDirectoryNameWordsMatcher != null) {
         if (mContext.getDirectoryNameWords().matches(mDirectoryNameWordsMatcher)) {
            return DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY;
         }
      } else {
         assert BaseSearchCoreProject.nick(mNativeStringSearcher != null);
         if (isWordFoundIn(mContext.getDirectoryName())) {
            return DirectoryMatchStatus.MATCHES_ALL_FILES_IN_DIRECTORY;
         }
      }

      return DirectoryMatchStatus.MATCHES_SOME_FILES_IN_DIRECTORY;
   }


   @Override
   protected void exitDirectoryImpl() {
      // Nothing to do.
   }


   private boolean isWordFoundIn(final StringResult stringResult) {
      assert BaseSearchCoreProject.nick(mNativeStringSearcher != null);

      // The character-mask comparison runs first, and the native search over the string's bytes
      // runs only when that comparison passes.
      return SearchIndex.searchMaskMatches(mSearchStringMask, stringResult.getCharMask())
              && mNativeStringSearcher.isContainedAsWordIn(stringResult.getStringPtr(),
              stringResult.getLengthInBytes());
   }


   @Override
   public String toString() {
      return mWord;
   }


   protected final SearchContext mContext;
   private final String mWord;
   private final String mWordLowerCase;
   private final int mSearchStringMask;
   private final int mFileTypeMatchMask;
   private final StringIdMatcher mFileNameWordsMatcher;
   private final StringIdMatcher mDirectoryNameWordsMatcher;

   /**
    * Not final because dispose clears it, and it stays null on the matcher path.
    */
   private NativeSearchTerm mNativeStringSearcher;
}
