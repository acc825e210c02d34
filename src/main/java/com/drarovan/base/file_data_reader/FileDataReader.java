/*
 * Base for readers that return FileData for a byte range. The three-argument readData reads with
 * isFileBeingWritten set to false, and under assertions each reader checks that a single thread
 * uses it.
 */
package com.drarovan.base.file_data_reader;

import com.drarovan.base.allocation.StorageAllocator;

import java.io.IOException;

abstract public class FileDataReader
{
   public final FileData readData(final long byteOffset, final int length, final StorageAllocator allocator)
      throws IOException
   {
      assert checkIsAlwaysUsedOnSameThread();
      return readData(byteOffset, length, false, allocator);
   }

   public abstract FileData readData(final long byteOffset, final int length, final boolean isFileBeingWritten,
                                     final StorageAllocator allocator)
      throws IOException;

   public abstract void release();

   /**
    * Same check as in FileData: the first call fixes the thread.
    */
   protected final boolean checkIsAlwaysUsedOnSameThread()
   {
      if (mThread == null)
      {
         mThread = Thread.currentThread();
         return true;
      }
      else
      {
         return Thread.currentThread() == mThread;
      }
   }

   private Thread mThread;
}
