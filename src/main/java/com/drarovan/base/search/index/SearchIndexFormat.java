/*
 * Describes one kind of search index: its id, magic number and version, the file types it indexes,
 * the search keywords it accepts and the words that match every file. It also provides hooks a
 * subclass overrides for headers, metadata and choosing what to index. A subclass supplies its
 * content through listSupportedFileTypes, listKeywords and listMatchAllWords, which init calls
 * once, and most getters assert that init has run. A file type's position in the sorted list is
 * its numeric id, both in the index and in file type masks. SearchIndexReader checks the magic
 * number, the version and the type count against each file's header.
 */
package com.drarovan.base.search.index;

import static com.drarovan.base.file_type.FileType.MIME_TYPE_COMPARATOR;
import static com.drarovan.base.file_type.FileType.listCommonSearchKeywords;
import static com.drarovan.projects.BaseSearchCoreProject.alex;
import static com.drarovan.projects.BaseSearchCoreProject.nick;

import com.drarovan.base.file_type.FileType;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.search.keyword.BelowSubPathSearchKeyword;
import com.drarovan.base.search.keyword.DirectoryNameSearchKeyword;
import com.drarovan.base.search.keyword.FileNameSearchKeyword;
import com.drarovan.base.search.keyword.FileTypeSearchKeyword;
import com.drarovan.base.search.keyword.SearchKeyword;
import com.drarovan.base.search.term.SearchTermUtilities;
import com.drarovan.base.vfs.VFSFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Stack;
import java.util.function.Consumer;

public abstract class SearchIndexFormat {

   /**
    * Lowest version a format may declare; the constructor asserts that version is at least this.
    */
   public static final int VERSION = 8;

   protected SearchIndexFormat(final String id, final int magicNumber, final int version) {
      assert nick(id != null);
      assert nick(!id.isEmpty());
      assert nick(version >= VERSION);

      mId = id;
      mMagicNumber = magicNumber;
      mVersion = version;
   }

   /**
    * Must be called once, by the subclass, before any getter guarded by the init assertion. Types
    * are sorted by MIME_TYPE_COMPARATOR so their indexes do not depend on the order they were
    * listed in. Match-all words are collected after sorting because the default derives them from
    * the supported types. The flag is set last so addKeyword still accepts keywords during init.
    */
   protected void init() {
      assert alex(!mInitHasBeenCalled);

      listSupportedFileTypes(mSupportedFileTypes);
      Collections.sort(mSupportedFileTypes, MIME_TYPE_COMPARATOR);

      assert nick(!mSupportedFileTypes.isEmpty());
      // SearchIndexReader reads the type count from the file header as a signed byte, whose
      // maximum is 127.
      assert nick(mSupportedFileTypes.size() <= 127);

      listKeywords(this::addKeyword);

      listMatchAllWords(mMatchAllWords);

      mInitHasBeenCalled = true;
   }

   /**
    * Keywords must be non-null and unique by identity and by name, and are accepted only during
    * init.
    */
   private void addKeyword(final SearchKeyword keyword) {
      assert nick(!mInitHasBeenCalled);
      assert nick(keyword != null);
      assert nick(!mSearchKeywords.contains(keyword));
      assert nick(!mSearchKeywords.stream().anyMatch(k -> k.getName().equals(keyword.getName())));

      mSearchKeywords.add(keyword);
   }

   protected void listMatchAllWords(final List<String> matchAllWords) {
      listCommonSearchKeywords(mSupportedFileTypes, matchAllWords);
   }

   public String getId() {
      return mId;
   }

   public int getMagicNumber() {
      return mMagicNumber;
   }

   public int getVersion() {
      return mVersion;
   }

   public Object createHeader() {
      return null;
   }

   public Object readHeader(final BinaryInputStream inputStream) throws IOException {
      return null;
   }

   public void writeHeader(final Object header, final BinaryOutputStream output) throws IOException {
      // Subclass can override
   }

   public boolean canHaveContainerFiles() {
      return false;
   }

   public List<String> getMatchAllWords() {
      assert alex(mInitHasBeenCalled);
      return Collections.unmodifiableList(mMatchAllWords);
   }

   public final List<FileType> getSupportedFileTypes() {
      assert alex(mInitHasBeenCalled);
      return Collections.unmodifiableList(mSupportedFileTypes);
   }

   /**
    * Returns the index of the identical instance if it is listed. Otherwise it returns the first
    * listed type whose class is the argument's class or a superclass of it, so a subclass instance
    * maps to its parent's slot. Returns -1 when neither is found.
    */
   public final int getSupportedFileTypeIndex(final FileType fileType) {
      assert alex(mInitHasBeenCalled);

      for (int i = 0; i < mSupportedFileTypes.size(); ++i) {
         final FileType supportedFileType = mSupportedFileTypes.get(i);
         if (supportedFileType == fileType) {
            return i;
         }
      }

      for (int i = 0; i < mSupportedFileTypes.size(); ++i) {
         final FileType supportedFileType = mSupportedFileTypes.get(i);

         if (supportedFileType.getClass().isAssignableFrom(fileType.getClass())) {
            return i;
         }
      }

      return -1;
   }

   public final int getSupportedFileTypeCount() {
      assert alex(mInitHasBeenCalled);
      return mSupportedFileTypes.size();
   }

   public final FileType getSupportedFileTypeAt(final int i) {
      assert alex(mInitHasBeenCalled);
      return mSupportedFileTypes.get(i);
   }

   /**
    * Takes the first type in sorted order that may be a file and matches the name's extension, so
    * when several types match, the sort order decides. Returns -1 if none match.
    */
   public int getSupportedFileTypeIdForFile(final VFSFile file) {
      assert alex(mInitHasBeenCalled);

      final String fileName = file.getName();
      for (int i = 0; i < mSupportedFileTypes.size(); ++i) {
         final FileType fileType = mSupportedFileTypes.get(i);

         if (fileType.canBeFile() && fileType.matchesByExtension(fileName)) {
            return i;
         }
      }

      return -1;
   }

   /**
    * Same search as for files, restricted to types that may be directories.
    */
   public final int getSupportedFileTypeIndexForDirectory(final VFSFile directory) {
      assert alex(mInitHasBeenCalled);

      final String directoryName = directory.getName();

      for (int i = 0; i < mSupportedFileTypes.size(); ++i) {
         final FileType fileType = mSupportedFileTypes.get(i);

         if (fileType.canBeDirectory()) {
            if (fileType.matchesByExtension(directoryName)) {
               return i;
            }
         }
      }

      return -1;
   }

   protected abstract void listSupportedFileTypes(Collection<? super FileType> fileTypes);

   protected void listKeywords(final Consumer<SearchKeyword> keywords) {
      keywords.accept(FileNameSearchKeyword.getInstance());
      keywords.accept(DirectoryNameSearchKeyword.getInstance());
      keywords.accept(FileTypeSearchKeyword.getInstance());
      keywords.accept(BelowSubPathSearchKeyword.getInstance());
   }

   public boolean supportsSearchKeyword(final SearchKeyword keyword) {
      assert alex(mInitHasBeenCalled);
      return mSearchKeywords.contains(keyword);
   }

   public SearchContext createContext(final SearchIndex searchIndex, final NativeMemoryBlock memoryBlock) {
      assert alex(mInitHasBeenCalled);
      return new SearchContext(searchIndex, memoryBlock);
   }

   public List<SearchKeyword> getSearchKeywords() {
      assert alex(mInitHasBeenCalled);
      return Collections.unmodifiableList(mSearchKeywords);
   }

   public boolean shouldDetectChangesSinceLastTimeIndexed() {
      return true;
   }

   public boolean shouldReadMetadata() {
      return false;
   }

   /**
    * Only valid when shouldReadMetadata is overridden to return true. A format that does so must
    * also override this method, since the default always throws.
    */
   public Object readMetadataForFile(final VFSFile file) throws IOException, CannotReadMetadataNowException {
      assert nick(shouldReadMetadata());
      throw new IllegalStateException("SearchIndexFormat should have overridden readMetadataForFile " +
            "if it supports metadata for a file" + getClass().getName());
   }

   public boolean isMetadataValid(final Object metadata) {
      return false;
   }

   /**
    * The default keeps the type taken from the file name; overrides may refine it from valid
    * metadata.
    */
   public int getFileTypeFromMetadata(final Object metadata, final int fileTypeFromFileName) {
      assert nick(isMetadataValid(metadata));
      return fileTypeFromFileName;
   }

   /**
    * The metadata-writing callback is passed only when metadata is non-null; with null metadata
    * the writer receives null instead.
    */
   protected void writeFileToIndex( //
         final VFSFile file, final int fileType, final Object metadata, final SearchIndexWriter writer, final long lastModifiedTime)
      throws IOException {
      writer.writeFoundFile(file.getName(), fileType, getOldFileNamesForFile(file, metadata), lastModifiedTime,
            metadata != null ? () -> writeFileMetadataToIndex(metadata, writer) : null);
   }

   protected String[] getOldFileNamesForFile(final VFSFile file, final Object metadata) {
      return null;
   }

   protected void writeFileMetadataToIndex(final Object metadata, final SearchIndexWriter searchIndexFileWriter)
      throws IOException {
      assert nick(isMetadataValid(metadata));
   }

   /**
    * Prefix match on lower-cased text: a word matches all files when some match-all word starts
    * with it, so if "image" were listed, "Im" would match. An empty word matches whenever the list
    * is non-empty.
    */
   public boolean wordMatchesAllFiles(final String word) {
      assert alex(mInitHasBeenCalled);

      final String wordLowerCase = word.toLowerCase();

      for (final String matchAllWord : mMatchAllWords) {
         if (matchAllWord.startsWith(wordLowerCase)) {
            return true;
         }
      }

      return false;
   }

   public Collection<String> separateStringIntoWordsToSearchFor(final String string) {
      return SearchTermUtilities.separateStringIntoWordsToSearchFor(string);
   }

   public boolean containsNonWordChars(final String s) {
      return SearchTermUtilities.containsNonWordChars(s);
   }

   public boolean isWordChar(final char c) {
      return SearchTermUtilities.isWordChar(c);
   }

   /**
    * Bit i is set when the type at sorted index i has a keyword or an extension starting with the
    * lower-cased word. With "Jp" and a type at index 3 whose extension starts with "jp", the mask
    * gains 1 << 3 = 8.
    */
   public int createFileTypeMask(final String word) {
      final String wordLowerCase = word.toLowerCase();
      final List<FileType> supportedFileTypes = getSupportedFileTypes();

      // Allowing fewer than 31 types keeps every bit below the sign bit, a tighter limit than the
      // 127 asserted in init.
      assert nick(supportedFileTypes.size() < Integer.SIZE - 1);

      int fileTypeMask = 0;

      int fileTypeId = 0;

      for (final FileType supportedFileType : supportedFileTypes) {
         if (supportedFileType.hasSearchKeywordStartingWith(wordLowerCase) ||
               supportedFileType.hasExtensionStartingWith(wordLowerCase)) {
            fileTypeMask |= 1 << fileTypeId;
         }

         ++fileTypeId;
      }

      return fileTypeMask;
   }

   public boolean shouldLogFullStackTraceForException(final IOException e) {
      return false;
   }

   public boolean shouldIgnoreFilesInPath(final Stack<String> directoryNamesStack) {
      return false;
   }

   public void willIndexFile(final VFSFile file) {

   }

   private final String mId;
   private final int mMagicNumber;
   private final int mVersion;

   /**
    * Sorted by init; a type's index in this list is its id.
    */
   private final List<FileType> mSupportedFileTypes = new ArrayList<>();

   private final List<SearchKeyword> mSearchKeywords = new ArrayList<>();

   private final List<String> mMatchAllWords = new ArrayList<>();

   /**
    * Set at the end of init; it guards the getters and blocks later keyword additions.
    */
   private boolean mInitHasBeenCalled = false;

}
