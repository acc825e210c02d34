/*
 * Creates and caches one CachedOpenRandomAccessFileDataReader per file through the shared manager
 * logic, giving each how long its file may stay open without reads before it is closed.
 */
package com.drarovan.base.file_data_reader;

import java.io.File;

public class CachedOpenRandomAccessFileDataReaderManager
   extends CachedFileDataReaderManager<CachedOpenRandomAccessFileDataReader>
{
   public CachedOpenRandomAccessFileDataReaderManager(final long timeInMsToKeepReadersAlive,
                                                      final long cachedOpenTimeInMillis)
   {
      super(timeInMsToKeepReadersAlive);
      mCachedOpenTimeInMillis = cachedOpenTimeInMillis;
   }

   @Override
   protected CachedOpenRandomAccessFileDataReader createFileDataReader(final File file)
   {
      return new CachedOpenRandomAccessFileDataReader(file, mCachedOpenTimeInMillis);
   }

   private final long mCachedOpenTimeInMillis;
}
