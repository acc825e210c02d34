/*
 * Serves byte ranges of one file from a read-only memory mapping that stays open between reads and
 * is closed once it has been idle for the configured time. When a caller reports that the file is
 * being written, reads go instead to a reader borrowed from a second manager. The next read
 * without that flag releases the borrowed reader, asks that manager to close the file, and then
 * maps it. Every method asserts that it runs on the same thread, and the fields have no other
 * guard.
 */
package com.drarovan.base.platform;

import com.drarovan.base.allocation.StorageAllocator;
import com.drarovan.base.file_data_reader.CachedFileDataReader;
import com.drarovan.base.file_data_reader.FileData;
import com.drarovan.base.file_data_reader.FileDataReader;
import com.drarovan.base.file_data_reader.FileDataReaderManager;
import com.drarovan.projects.BasePlatformProject;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;

class CachedOpenMemoryMappedFileDataReader extends CachedFileDataReader
{
   private final File mFile;
   private final long mCachedOpenTimeInMillis;

   private MemoryMappedFile mMemoryMappedFile;
   /**
    * Refreshed on every mapped read, so the idle period counts from the last access rather than
    * from when the mapping was opened.
    */
   private long mLastOpenedTime;

   private final FileDataReaderManager mManagerToUseWhenFileIsBeingWritten;
   private FileDataReader mFileDataReaderToUseWhenFileIsBeingWritten;

   CachedOpenMemoryMappedFileDataReader(final File file, final long cachedOpenTimeInMillis, final FileDataReaderManager managerToUseWhenFileIsBeingWritten)
   {
      mFile = file;
      mCachedOpenTimeInMillis = cachedOpenTimeInMillis;
      mManagerToUseWhenFileIsBeingWritten = managerToUseWhenFileIsBeingWritten;
   }

   /**
    * Closes only the mapping; a borrowed reader for a file being written stays until dispose or
    * the next read without that flag.
    */
   @Override
   protected void makeSureFileIsClosed()
   {
      assert checkIsAlwaysUsedOnSameThread();

      if (mMemoryMappedFile != null)
      {
         mMemoryMappedFile.close();
         mMemoryMappedFile = null;
      }
   }

   @Override
   protected void dispose()
   {
      assert checkIsAlwaysUsedOnSameThread();

      if (mMemoryMappedFile != null)
      {
         mMemoryMappedFile.close();
         mMemoryMappedFile = null;
      }

      if (mFileDataReaderToUseWhenFileIsBeingWritten != null)
      {
         mFileDataReaderToUseWhenFileIsBeingWritten.release();
         mFileDataReaderToUseWhenFileIsBeingWritten = null;
         mManagerToUseWhenFileIsBeingWritten.makeSureFileIsClosed(mFile);
      }
   }

   @Override
   public FileData readData(final long byteOffset, final int length, final boolean isFileBeingWritten,
      final StorageAllocator allocator) throws IOException
   {
      assert checkIsAlwaysUsedOnSameThread();

      if (isFileBeingWritten)
      {
         // Callers must close the mapping, for example through makeSureFileIsClosed, before
         // switching to being-written reads, or this assertion fails.
         assert BasePlatformProject.nick(mMemoryMappedFile == null); // if the file is being written, we would not use an open file

         if (mFileDataReaderToUseWhenFileIsBeingWritten == null)
            mFileDataReaderToUseWhenFileIsBeingWritten = mManagerToUseWhenFileIsBeingWritten.getFileDataReader(mFile);

         return mFileDataReaderToUseWhenFileIsBeingWritten.readData(byteOffset, length, isFileBeingWritten, allocator);
      }
      else
      {
         assert BasePlatformProject.nick(!isFileBeingWritten);

         if (mFileDataReaderToUseWhenFileIsBeingWritten != null)
         {
            mFileDataReaderToUseWhenFileIsBeingWritten.release();
            mFileDataReaderToUseWhenFileIsBeingWritten = null;
            // The second manager is asked to close the file before this reader maps it below.
            mManagerToUseWhenFileIsBeingWritten.makeSureFileIsClosed(mFile);
         }
      }

      if (mMemoryMappedFile == null)
         mMemoryMappedFile = new MemoryMappedFile(mFile, MemoryMappedFile.Mode.READ_ONLY);

      mLastOpenedTime = System.currentTimeMillis();

      final long fileLength = mMemoryMappedFile.getLength();
      if (byteOffset >= fileLength)
         throw new EOFException();

      // Clamps the read to the end of the file: with a length of 1000, offset 900 and a requested
      // 256, 100 bytes are returned, while an offset of 1000 or more has already thrown
      // EOFException.
      final int actualLength = (int)Math.min(length, fileLength - byteOffset);

      return new NativeMemoryFileData(mMemoryMappedFile.getNativeMemoryBlock(), byteOffset, actualLength, allocator);
   }

   @Override
   public void cleanUpCache(final long currentTimeMillis)
   {
      assert checkIsAlwaysUsedOnSameThread();

      // With an open time of 5000 ms and a last read at 10000, a cleanup at 15000 closes the
      // mapping; the borrowed reader is not touched here.
      if (mMemoryMappedFile != null && currentTimeMillis - mLastOpenedTime >= mCachedOpenTimeInMillis)
      {
         mMemoryMappedFile.close();
         mMemoryMappedFile = null;
      }
   }
}
