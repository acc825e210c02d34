/*
 * Creates and caches one CachedSegmentedFileDataReader per file through the shared manager logic,
 * handing every reader the same segment size, the idle time before a segment may be released, and
 * the idle time before its open file is closed.
 */
package com.drarovan.base.file_data_reader;

import java.io.File;

public class CachedSegmentedFileDataReaderManager extends CachedFileDataReaderManager<CachedSegmentedFileDataReader>
{
   /**
    * The first value controls how long an unreferenced reader survives; the rest are only passed
    * through to each reader.
    */
   public CachedSegmentedFileDataReaderManager(final long timeInMsToKeepReadersAlive, final int segmentSize,
                                               final long timeInMsBeforeSegmentEligableForGC,
                                               final long timeInMsToKeepFileOpen)
   {
      super(timeInMsToKeepReadersAlive);
      mSegmentSize = segmentSize;
      mTimeInMsBeforeSegmentEligableForGC = timeInMsBeforeSegmentEligableForGC;
      mTimeInMsToKeepFileOpen = timeInMsToKeepFileOpen;
   }

   @Override
   protected CachedSegmentedFileDataReader createFileDataReader(final File file)
   {
      return new CachedSegmentedFileDataReader(file, mSegmentSize, mTimeInMsBeforeSegmentEligableForGC,
                                               mTimeInMsToKeepFileOpen);
   }

   private final int mSegmentSize;
   private final long mTimeInMsBeforeSegmentEligableForGC;
   private long mTimeInMsToKeepFileOpen;
}
