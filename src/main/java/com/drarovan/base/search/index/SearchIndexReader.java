/*
 * Opens one index file as a memory-mapped block shared across threads and checks its fixed header
 * against the owning index's format. It then serves searches and deletions through search contexts
 * that see only the bytes after the header. The header holds a 32-bit magic number, a 32-bit
 * version and a one-byte supported type count, followed by the format's own header. Its total
 * length is the stream position after reading all of these. Every visit or deletion builds a new
 * context from the format.
 */
package com.drarovan.base.search.index;

import static com.drarovan.projects.BaseSearchCoreProject.nick;

import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.PathNode;
import com.drarovan.base.platform.MemoryMappedFile;
import com.drarovan.base.platform.MemoryMappedFile.Mode;
import com.drarovan.base.platform.NativeMemoryInputStream;

import java.io.File;
import java.io.IOException;

final class SearchIndexReader {

   SearchIndexReader(final SearchIndex searchIndex, final File indexFile, final boolean withWritePermission)
      throws IOException, InvalidSearchIndexException {
      mSearchIndex = searchIndex;
      mSearchIndexFile = indexFile;
      // SearchIndex requests write permission only from deleteEntries.
      mMemoryMappedFile = new MemoryMappedFile(indexFile, withWritePermission ? Mode.READ_WRITE : Mode.READ_ONLY);
      mMemoryMappedFile.getNativeMemoryBlock().markAsMultiThread();

      try {
         final NativeMemoryInputStream input = mMemoryMappedFile.createInputStream();

         verifyHeader(input);

         mHeader = searchIndex.getFormat().readHeader(input);
         // A null header read from the file is expected only when the format also creates no
         // header for new files.
         assert nick(mHeader == null ? searchIndex.getFormat().createHeader() == null : true);

         mHeaderLength = (int) input.getPosition();
      }
      catch (final IOException | InvalidSearchIndexException e) {
         // The mapping is closed before rethrowing because the caller never receives this reader
         // and so cannot close it.
         mMemoryMappedFile.close();
         throw e;
      }
   }

   long getMappedLength() {
      return mMemoryMappedFile.getLength();
   }

   private void verifyHeader(final BinaryInputStream input) throws IOException, InvalidSearchIndexException {
      final int magicNumber = input.readInt32();
      final int version = input.readInt32();
      final byte numSupportedFileTypes = input.readByte();

      final SearchIndexFormat format = mSearchIndex.getFormat();

      if (magicNumber != format.getMagicNumber()) {
         throw new InvalidSearchIndexException("File does not appear to be a search index file: Magic number does not match");
      }

      if (version != format.getVersion()) {
         throw new InvalidSearchIndexException("Incompatible search index file format version");
      }

      // Type ids are positions in the sorted supported list, so a file written for a different
      // type count is rejected.
      if (numSupportedFileTypes != format.getSupportedFileTypeCount()) {
         throw new InvalidSearchIndexException("Different number of supported file types");
      }
   }

   public Object getHeader() {
      return mHeader;
   }

   public SearchIndex getSearchIndex() {
      return mSearchIndex;
   }

   public File getSearchIndexFile() {
      return mSearchIndexFile;
   }

   boolean visitResults(final SearchResultsVisitor visitor) throws InvalidSearchIndexException {
      final SearchContext context = createSearchContext();
      return context.visitResults(visitor);
   }

   void deleteEntries(final PathNode deletedTree) throws InvalidSearchIndexException {
      final SearchContext context = createSearchContext();
      context.deleteEntries(deletedTree);
   }

   /**
    * Each context starts right after the header, so header bytes are never read as entries.
    */
   private SearchContext createSearchContext() {
      return mSearchIndex.getFormat()
            .createContext(mSearchIndex, mMemoryMappedFile.getNativeMemoryBlock().subRegion(mHeaderLength));
   }

   void close() {
      mMemoryMappedFile.close();
   }

   private final SearchIndex mSearchIndex;
   private final File mSearchIndexFile;
   private final MemoryMappedFile mMemoryMappedFile;
   private final Object mHeader;
   private final int mHeaderLength;

}
