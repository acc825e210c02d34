/*
 * Adds manager-driven reference counting to FileDataReader. A new reader starts with one
 * reference, each reuse through the manager adds one and refreshes the access time, and release
 * removes one, so the manager can dispose idle unreferenced readers.
 */
package com.drarovan.base.file_data_reader;

import static com.drarovan.projects.BaseIoProject.nick;

public abstract class CachedFileDataReader extends FileDataReader
{
   protected abstract void makeSureFileIsClosed();

   protected abstract void cleanUpCache(final long currentTimeMillis);

   protected abstract void dispose();

   void increaseRefCount()
   {
      assert checkIsAlwaysUsedOnSameThread();
      assert nick(mReferenceCount >= 0);
      mReferenceCount++;
      mLastAccessedTime = System.currentTimeMillis();
   }

   public void release()
   {
      assert checkIsAlwaysUsedOnSameThread();
      assert nick(mReferenceCount > 0);
      mReferenceCount--;
   }

   int mReferenceCount = 1;
   long mLastAccessedTime = System.currentTimeMillis();
}
