/*
 * Reads arbitrary byte ranges through a RandomAccessFile that is opened on demand and kept open
 * between reads, copying each range into an array from the supplied allocator. The manager's
 * cleanUpCache call closes the file once no read has happened for the configured time, and the
 * next read reopens it.
 */
package com.drarovan.base.file_data_reader;

import com.drarovan.base.allocation.StorageAllocator;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

import static com.drarovan.projects.BaseIoProject.nick;

class CachedOpenRandomAccessFileDataReader extends CachedFileDataReader
{
   CachedOpenRandomAccessFileDataReader(final File file, final long cachedOpenTimeInMillis)
   {
      mFile = file;
      mCachedOpenTimeInMillis = cachedOpenTimeInMillis;
   }

   @Override
   protected void makeSureFileIsClosed()
   {
      assert checkIsAlwaysUsedOnSameThread();
      // Clearing the field after closing makes the next readData reopen the file.
      if (mRandomAccessFile != null)
      {
         try
         {
            mRandomAccessFile.close();
         }
         catch (final IOException ignored)
         {
         }
         mRandomAccessFile = null;
      }
   }

   @Override
   protected void dispose()
   {
      assert checkIsAlwaysUsedOnSameThread();
      if (mRandomAccessFile != null)
      {
         try
         {
            mRandomAccessFile.close();
         }
         catch (final IOException ignored)
         {
         }
         mRandomAccessFile = null;
      }
   }

   @Override
   public FileData readData(final long byteOffset, final int length, final boolean isFileBeingWritten,
                            final StorageAllocator allocator)
      throws IOException
   {
      assert checkIsAlwaysUsedOnSameThread();
      if (mRandomAccessFile == null)
      {
         mRandomAccessFile = new RandomAccessFile(mFile, "r");
      }

      // Each read restarts the idle timer that cleanUpCache checks.
      mLastOpenedTime = System.currentTimeMillis();
      final byte[] data = allocator.allocateByteArray(length);

      mRandomAccessFile.seek(byteOffset);
      // A read call may return fewer bytes than asked, so the loop repeats until the range is
      // filled or the end of the file is reached.
      int lengthLeftToRead = length;
      int totalRead = 0;
      while (lengthLeftToRead > 0)
      {
         final int lengthRead = mRandomAccessFile.read(data, totalRead, lengthLeftToRead);
         if (lengthRead >= 0)
         {
            assert nick(lengthRead >= 0);
            lengthLeftToRead -= lengthRead;
            totalRead += lengthRead;
         }
         else
         {
            // Reaching the end of the file before any byte raises EOFException; otherwise the
            // shorter result is returned, so asking for 100 bytes where 60 remain gives a length
            // of 60.
            if (totalRead == 0)
               throw new EOFException();
            break;
         }
      }
      assert nick(totalRead <= length);

      return new ByteArrayFileData(data, 0, totalRead);
   }

   @Override
   public void cleanUpCache(final long currentTimeMillis)
   {
      assert checkIsAlwaysUsedOnSameThread();
      // The timer counts from the last readData, not from when the file was opened.
      if (mRandomAccessFile != null && currentTimeMillis - mLastOpenedTime >= mCachedOpenTimeInMillis)
      {
         // Close the file
         try
         {
            mRandomAccessFile.close();
         }
         catch (final IOException ignored)
         {
         }
         mRandomAccessFile = null;
      }
   }

   private final File mFile;
   private final long mCachedOpenTimeInMillis;
   private RandomAccessFile mRandomAccessFile;
   private long mLastOpenedTime;

}
