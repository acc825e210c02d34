/*
 * Keeps one reference-counted reader per File in a map, creating it through the subclass on first
 * request and handing out the same instance afterwards. cleanUpCache disposes readers that have no
 * references left and have been idle for the keep-alive time, and lets every other reader trim its
 * own cache. The count only drops through release, so each getFileDataReader call needs a matching
 * release before the reader can be disposed.
 */
package com.drarovan.base.file_data_reader;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import static com.drarovan.projects.BaseIoProject.nick;

abstract public class CachedFileDataReaderManager<T extends CachedFileDataReader> extends FileDataReaderManager<T>
{
   protected CachedFileDataReaderManager(final long timeInMsToKeepReadersAlive)
   {
      mTimeInMsToKeepReadersAlive = timeInMsToKeepReadersAlive;
   }

   public T getFileDataReader(final File file)
   {
      assert nick(file != null);
      // Keys compare as File objects, so two different path spellings for the same file get
      // separate readers.
      T fileDataReader = mFileToFileDataReaderMap.get(file);
      if (fileDataReader == null)
      {
         fileDataReader = createFileDataReader(file);
         assert nick(fileDataReader.mReferenceCount == 1);
         mFileToFileDataReaderMap.put(file, fileDataReader);
      }
      else
         fileDataReader.increaseRefCount();

      return fileDataReader;
   }

   public void makeSureFileIsClosed(final File file)
   {
      T fileReader = mFileToFileDataReaderMap.get(file);
      if (fileReader != null)
         fileReader.makeSureFileIsClosed();
   }

   @Override
   public void cleanUpCache()
   {
      final long currentTimeMillis = System.currentTimeMillis();
      final Iterator<Map.Entry<File, T>> iterator = mFileToFileDataReaderMap.entrySet().iterator();
      while (iterator.hasNext())
      {
         final Map.Entry<File, T> entry = iterator.next();
         final T fileDataReader = entry.getValue();

         if (fileDataReader.mReferenceCount == 0)
         {
            // With a 60000 ms keep-alive, an unreferenced reader last handed out 70 seconds ago is
            // removed and disposed, while one handed out 30 seconds ago stays and trims its cache.
            if (currentTimeMillis - fileDataReader.mLastAccessedTime >= mTimeInMsToKeepReadersAlive)
            {
               iterator.remove();
               fileDataReader.dispose();
               continue;
            }
         }
         fileDataReader.cleanUpCache(currentTimeMillis);
      }
   }

   protected abstract T createFileDataReader(final File file);

   private final Map<File, T> mFileToFileDataReaderMap = new HashMap<File, T>();
   private final long mTimeInMsToKeepReadersAlive;
}
