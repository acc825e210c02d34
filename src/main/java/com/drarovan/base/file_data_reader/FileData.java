/*
 * Base for a block of read file data with a fixed positive length and storage supplied by
 * subclasses.
 */
package com.drarovan.base.file_data_reader;

import static com.drarovan.projects.BaseIoProject.nick;

abstract public class FileData
{
   protected FileData(final int length)
   {
      assert nick(length > 0);
      mLength = length;
      assert checkIsAlwaysUsedOnSameThread();
   }

   public abstract byte[] getByteArray();

   public abstract int getOffsetInByteArray();

   public abstract long getAddress();

   public int getLength()
   {
      assert checkIsAlwaysUsedOnSameThread();
      return mLength;
   }

   /**
    * Binds to the first calling thread and reports whether later calls match it; it runs only
    * inside assert, so nothing is bound with assertions disabled.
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
   protected final int mLength;
}
