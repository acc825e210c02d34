/*
 * Serves reads from an in-memory copy of an entire file, loaded on the first read and loaded again
 * whenever the cache reference hands back no contents. Each read returns a ByteArrayFileData view
 * onto the shared contents array rather than a copy. The manager's cleanUpCache call makes the
 * contents eligible for collection once no read has happened for the configured time.
 */
package com.drarovan.base.file_data_reader;

import com.drarovan.base.allocation.StorageAllocator;
import com.drarovan.base.cache.CacheReference;
import com.drarovan.base.io.FileUtilities;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

import static com.drarovan.projects.BaseIoProject.nick;

class CachedEntireFileContentsFileDataReader extends CachedFileDataReader
{
   CachedEntireFileContentsFileDataReader(final File file, final long cachedContentsTimeInMillis)
   {
      mFile = file;
      mCachedContentsTimeInMillis = cachedContentsTimeInMillis;
   }

   @Override
   protected void makeSureFileIsClosed()
   {
      // The reader keeps no open file handle field between reads, so there is nothing to close.
      assert checkIsAlwaysUsedOnSameThread();
      // Do nothing
   }

   @Override
   protected void dispose()
   {
      assert checkIsAlwaysUsedOnSameThread();
      // Do nothing
   }

   @Override
   public FileData readData(final long byteOffset, final int length, final boolean isFileBeingWritten,
                            final StorageAllocator allocator)
      throws IOException
   {
      assert checkIsAlwaysUsedOnSameThread();
      FileContents fileContents = null;
      fileContents = mFileContentsReference.getData();
      mFileContentsReference.preventGC();

      // A null here means either the first read or that the cached contents were released, and in
      // both cases the whole file is read again.
      if (fileContents == null)
      {
         // We need to read the file into memory
         final byte[] contents = FileUtilities.readContents(mFile);
         fileContents = new FileContents(contents);
         mFileContentsReference.setData(fileContents);
      }

      assert nick(fileContents != null);
      final byte[] contents = fileContents.mFileContents;

      // Past this check byteOffset is below the array length, so the int cast below loses nothing.
      if (byteOffset >= contents.length)
         throw new EOFException();

      mLastContentsAccessTime = System.currentTimeMillis();

      final int offset = (int)byteOffset;
      // The result is clipped at the end of the contents: with 1000 bytes, offset 900 and length
      // 200 give 100.
      final int lengthRead = Math.min(offset + length, contents.length) - offset;
      assert nick(lengthRead > 0);
      return new ByteArrayFileData(contents, offset, lengthRead);
   }

   @Override
   public void cleanUpCache(final long currentTimeMillis)
   {
      assert checkIsAlwaysUsedOnSameThread();
      if (mFileContentsReference != null && currentTimeMillis - mLastContentsAccessTime >= mCachedContentsTimeInMillis)
      {
         mFileContentsReference.makeEligibleForGC();
      }
   }

   private static class FileContents
   {
      private FileContents(final byte[] fileContents)
      {
         assert nick(fileContents != null);
         mFileContents = fileContents;
      }

      private final byte[] mFileContents;
   }

   private final File mFile;
   private final long mCachedContentsTimeInMillis;
   private final CacheReference<FileContents> mFileContentsReference = new CacheReference<FileContents>();
   private long mLastContentsAccessTime;
}
