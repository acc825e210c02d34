/*
 * Creates and caches one CachedEntireFileContentsFileDataReader per file through the shared
 * manager logic, passing each the time its loaded contents may stay unread before they are
 * released.
 */
package com.drarovan.base.file_data_reader;

import java.io.File;

public class CachedEntireFileContentsFileDataReaderManager
   extends CachedFileDataReaderManager<CachedEntireFileContentsFileDataReader>
{
   public CachedEntireFileContentsFileDataReaderManager(final long timeInMsToKeepReadersAlive,
                                                        final long cachedContentsTimeInMillis)
   {
      super(timeInMsToKeepReadersAlive);
      mCachedContentsTimeInMillis = cachedContentsTimeInMillis;
   }

   @Override
   protected CachedEntireFileContentsFileDataReader createFileDataReader(final File file)
   {
      return new CachedEntireFileContentsFileDataReader(file, mCachedContentsTimeInMillis);
   }

   private final long mCachedContentsTimeInMillis;
}
