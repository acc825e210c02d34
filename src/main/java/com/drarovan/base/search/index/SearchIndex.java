/*
 * Keeps one on-disk search index file searchable while it is rebuilt, appended to or pruned. A
 * single SearchIndexReader maps the current file. Searches run under the read lock of a
 * ReentrantReadWriteLock, while every step that closes or reopens the reader takes the write lock.
 * Writing follows startWriting, then optional makeCommittedChangesAvailable calls that point the
 * reader at the file being written, then finishedWriting, which moves a freshly written file over
 * the index and reopens it. Subclasses learn of changes through indexUpdated and
 * indexFileIsInvalid, and supply the word id providers.
 */
package com.drarovan.base.search.index;

import static com.drarovan.base.io.FileUtilities.fileToNioPath;
import static com.drarovan.projects.BaseSearchCoreProject.LOG;
import static com.drarovan.projects.BaseSearchCoreProject.nick;

import com.drarovan.base.io.PathNode;
import com.drarovan.base.search.util.StringIdProvider;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class SearchIndex {

   static final byte ENTER_DIRECTORY = 1;
   static final byte FOUND_FILE = 2;
   static final byte SKIP_BYTES = 3;
   static final byte EXIT_DIRECTORY = 4;
   static final byte ENTER_CONTAINER_FILE = 5;
   static final byte EXIT_CONTAINER_FILE = 6;

   static final Charset STRING_CHARSET = StandardCharsets.UTF_8;

   public SearchIndex(final File searchIndexFile, final SearchIndexFormat format) {
      mSearchIndexFile = searchIndexFile;
      mFormat = format;

      // An index file written earlier is searchable at once, and its header is known for appending.
      if (searchIndexFile.isFile()) {
         try {
            openReader(searchIndexFile, false);
         }
         catch (final IOException | InvalidSearchIndexException e) {
            LOG.error("Could not open search index file " + searchIndexFile, e);
         }
      }
   }

   public File getSearchIndexFile() {
      return mSearchIndexFile;
   }

   public SearchIndexFormat getFormat() {
      return mFormat;
   }

   public Object getHeader() {
      return mHeader;
   }

   /**
    * Returns the reader's own result, or true when no reader is open or the file proved invalid.
    * Holding the read lock lets several searches run at once while keeping the reader from being
    * swapped underneath them.
    */
   protected boolean visitResults(final SearchResultsVisitor visitor) {
      mReadLock.lock();
      if (mSearchIndexReader != null) {

         // Captured before the search so the invalid-file path can tell the index file from a
         // ".new" file opened by makeCommittedChangesAvailable, and can tell whether another
         // thread replaced the reader meanwhile.
         final boolean isIndexFile = mSearchIndexReader.getSearchIndexFile().equals(mSearchIndexFile);
         final SearchIndexReader reader = mSearchIndexReader;

         try {
            final boolean result = mSearchIndexReader.visitResults(visitor);
            mReadLock.unlock();
            return result;
         }
         catch (final InvalidSearchIndexException e) {
            LOG.error("Detected invalid index file " + mSearchIndexReader.getSearchIndexFile(), e);

            // A ReentrantReadWriteLock cannot upgrade a held read lock to the write lock, so the
            // read lock is released first. Another thread may swap the reader in that gap, which
            // is why the reader's identity is checked again below.
            mReadLock.unlock();

            mWriteLock.lock();
            final boolean stillCurrent = mSearchIndexReader == reader;
            if (stillCurrent) {
               closeReader();

               assert nick(isIndexFile, "Should not get invalid index for one that we are writing");
               if (isIndexFile) {
                  mSearchIndexFile.delete();
               }
            }

            mWriteLock.unlock();

            // Runs after the write lock is released, so subclass handlers do not run while
            // searches are blocked. Only the thread that actually closed the reader reports the
            // problem.
            if (isIndexFile && stillCurrent) {
               indexFileIsInvalid(e);
            }

            return true;
         }
         catch (final RuntimeException e) {
            mReadLock.unlock();
            throw e;
         }
      }
      else {
         mReadLock.unlock();
         return true;
      }
   }

   /**
    * Precondition: no writer is active. With no index file yet, the writer writes the index file
    * directly with a new header. With append, it continues the existing file using the header read
    * from it. Otherwise it writes a sibling file named with ".new" appended (index.db becomes
    * index.db.new) while the old file stays searchable, and it is given the current reader's
    * mapped length, or 0 without a reader.
    */
   public SearchIndexWriter startWriting(final boolean append) throws IOException {
      assert nick(mSearchIndexFileWriter == null);

      final boolean currentIndexFileExists = mSearchIndexFile.isFile();

      if (!currentIndexFileExists) {
         mSearchIndexFileWriter = new SearchIndexWriter(this, mSearchIndexFile, false, 0, mFormat.createHeader());
      }
      else if (append) {
         mSearchIndexFileWriter = new SearchIndexWriter(this, mSearchIndexFile, true, 0, mHeader);
      }
      else {
         final File indexFileToWriteTo = new File(mSearchIndexFile.getParentFile(), mSearchIndexFile.getName() + ".new");

         mSearchIndexFileWriter = new SearchIndexWriter(//
               this, indexFileToWriteTo, false, mSearchIndexReader != null ? mSearchIndexReader.getMappedLength() : 0,
               mFormat.createHeader());
      }

      return mSearchIndexFileWriter;
   }

   /**
    * Runs under the write lock and clears the writer in the finally block even when reopening
    * fails.
    */
   protected void finishedWriting(final SearchIndexWriter searchIndexFileWriter) {
      assert nick(searchIndexFileWriter == mSearchIndexFileWriter);

      mWriteLock.lock();

      try {
         // The reader's mapping of the index file is closed before that file is replaced or
         // deleted.
         closeReader();

         if (!searchIndexFileWriter.isAppending()) {
            final File createdIndexFile = searchIndexFileWriter.getSearchIndexFile();

            if (createdIndexFile.isFile()) {
               try {
                  // When the writer wrote the index file itself because none existed at
                  // startWriting, source and target are the same file, and Files.move then has no
                  // effect.
                  Files.move(fileToNioPath(createdIndexFile), fileToNioPath(mSearchIndexFile),
                        StandardCopyOption.REPLACE_EXISTING);
               }
               catch (final IOException e) {
                  LOG.error("Could not move newly created index file " + createdIndexFile + " to " + mSearchIndexFile, e);
               }
            }
            else {
               // A non-append writer whose file does not exist leaves no index, so the old file is
               // removed rather than kept.
               mSearchIndexFile.delete();
            }
         }

         if (mSearchIndexFile.isFile()) {
            openReader(mSearchIndexFile, false);
         }

         indexUpdated(true);
      }
      catch (final IOException | InvalidSearchIndexException e) {
         assert nick(false);
         LOG.error("Invalid search index file created while writing index of type " + mFormat.getId(), e);
      }
      finally {
         mWriteLock.unlock();
         mSearchIndexFileWriter = null;
      }
   }

   /**
    * Precondition: no writer is active. The index is reopened with write permission so the search
    * context can remove the entries under deletedTree from the mapped file, and is then reopened
    * read-only. If the file cannot be opened, the method returns without changes and the finally
    * block releases the lock.
    */
   public void deleteEntries(final PathNode deletedTree) {
      assert nick(mSearchIndexFileWriter == null);

      mWriteLock.lock();

      // closeReader re-enters the write lock already held here.
      closeReader();
      try {
         try {
            openReader(mSearchIndexFile, true);
         }
         catch (final IOException e) {
            return;
         }
         catch (final InvalidSearchIndexException e) {
            return;
         }

         if (mSearchIndexReader != null) {
            try {
               mSearchIndexReader.deleteEntries(deletedTree);
            }
            catch (final InvalidSearchIndexException e) {
               LOG.error("Detected invalid index file while deleting entries " + mSearchIndexReader.getSearchIndexFile(), e);

               closeReader();
               mSearchIndexFile.delete();

               // Unlike in visitResults, this is reported while the write lock is still held.
               indexFileIsInvalid(e);

               return;
            }
         }

         closeReader();
         try {
            openReader(mSearchIndexFile, false);
            indexUpdated(true);
         }
         catch (final IOException e) {
            return;
         }
         catch (final InvalidSearchIndexException e) {
            LOG.error(e);
            assert nick(false);
            return;
         }
      }
      finally {
         mWriteLock.unlock();
      }
   }

   protected void indexFileIsInvalid(final InvalidSearchIndexException reason) {
      LOG.error("Search index " + getSearchIndexFile() + " is invalid", reason);
   }

   protected void indexUpdated(final boolean hasFinishedCreatingIndex) {
      // Subclass can override
   }

   protected void errorWritingToIndex(final SearchIndexWriter searchIndexWriter, final IOException e) {
      LOG.error("Error writing search index file " + searchIndexWriter.getSearchIndexFile(), e);
   }

   /**
    * Lets searches see what a writer has committed so far by pointing the reader at the writer's
    * file, which may be the ".new" file. If that file cannot be opened, the reader stays null and
    * visitResults visits nothing until the next reopen. Passing false to indexUpdated marks the
    * index as still being built.
    */
   void makeCommittedChangesAvailable(final SearchIndexWriter searchIndexWriter) {
      mWriteLock.lock();

      try {
         closeReader();
         try {
            openReader(searchIndexWriter.getSearchIndexFile(), false);
         }
         catch (final IOException e) {
         }
         catch (final InvalidSearchIndexException e) {
            LOG.error(e);
            assert nick(false);
         }
         indexUpdated(false);
      }
      finally {
         mWriteLock.unlock();
      }
   }

   /**
    * Precondition: no reader is open. mHeader is replaced only after the reader opens
    * successfully; on failure the reader stays null and the old header is kept.
    */
   protected void openReader(final File indexFile, final boolean withWritePermission)
      throws IOException, InvalidSearchIndexException {
      assert nick(mSearchIndexReader == null);

      mSearchIndexReader = new SearchIndexReader(this, indexFile, withWritePermission);
      mHeader = mSearchIndexReader.getHeader();
   }

   public void close() throws IOException {
      assert nick(mSearchIndexFileWriter == null);
      closeReader();
   }

   /**
    * Takes the write lock itself so close() can call it unlocked, and callers already holding the
    * write lock simply re-enter it. It must never be called while holding only the read lock,
    * since that thread would then wait for the write lock forever.
    */
   private void closeReader() {
      mWriteLock.lock();

      try {
         if (mSearchIndexReader != null) {
            mSearchIndexReader.close();
            mSearchIndexReader = null;
         }
      }
      finally {
         mWriteLock.unlock();
      }
   }

   /**
    * Bit i is set when the lower-cased string contains SEARCH_MASK_CHARS[i]: letters a to z give
    * bits 0 to 25 and digits 0 to 5 give bits 26 to 31. Other characters, including the digits 6
    * to 9, add nothing. For "Cab" the bits are 0, 1 and 2, giving 7.
    */
   public static int createSearchMask(final String string) {
      final String lower = string.toLowerCase();

      int mask = 0;

      for (int bitIndex = 0; bitIndex < 32; ++bitIndex) {
         if (lower.indexOf(SEARCH_MASK_CHARS[bitIndex]) != -1) {
            mask |= 1 << bitIndex;
         }
      }

      return mask;
   }

   /**
    * True when every bit of the needle mask is also set in the haystack mask, so the haystack
    * holds each tracked character of the needle; this can rule out a match but not prove one.
    * Needle "ab" (3) against haystack "bat" (bits 0, 1 and 19) gives 3 & ~haystack = 0, so the
    * result is true.
    */
   public static boolean searchMaskMatches(final int needleMask, final int haystackMask) {
      return (needleMask & ~haystackMask) == 0;
   }

   public abstract StringIdProvider getFileNameWordStringIdProvider();

   public abstract StringIdProvider getDirectoryNameWordStringIdProvider();

   private static final char[] SEARCH_MASK_CHARS = { //
         'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', //
         'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z', //
         '0', '1', '2', '3', '4', '5'//
   };

   private final File mSearchIndexFile;
   /**
    * The one open reader, or null; it is replaced only under the write lock and used under the
    * read lock in visitResults.
    */
   private SearchIndexReader mSearchIndexReader;
   /**
    * Non-null from startWriting until finishedWriting.
    */
   private SearchIndexWriter mSearchIndexFileWriter;
   private final SearchIndexFormat mFormat;

   private final ReadWriteLock mReadWriteLock = new ReentrantReadWriteLock();
   private final Lock mReadLock = mReadWriteLock.readLock();
   private final Lock mWriteLock = mReadWriteLock.writeLock();

   /**
    * Header of the last file opened, reused when startWriting appends.
    */
   private Object mHeader;
}
