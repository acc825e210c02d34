/*
 * Reads byte ranges by splitting the file into fixed-size segments and caching each segment's
 * bytes in a list kept sorted by segment number. A read inside one segment returns a view into
 * that segment's cached array, while a read spanning segments copies the pieces into an
 * allocator-supplied array. cleanUpCache drops entries whose data is gone, lets idle segments be
 * released, and closes the file after a quiet period. While the file is being written, only
 * complete segments are cached.
 */
package com.drarovan.base.file_data_reader;

import com.drarovan.base.allocation.StorageAllocator;
import com.drarovan.base.cache.CacheReference;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import static com.drarovan.projects.BaseIoProject.nick;

class CachedSegmentedFileDataReader extends CachedFileDataReader
{
   CachedSegmentedFileDataReader(final File file, final int segmentSize,
                                 final long timeInMsBeforeSegmentEligableForGC,
                                 final long timeInMsToKeepFileOpen)
   {
      mFile = file;
      mSegmentSize = segmentSize;
      mTimeInMsBeforeSegmentEligableForGC = timeInMsBeforeSegmentEligableForGC;
      mTimeInMsToKeepFileOpen = timeInMsToKeepFileOpen;
   }

   @Override
   protected void makeSureFileIsClosed()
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

   public File getFile()
   {
      return mFile;
   }

   public int getSegmentSize()
   {
      return mSegmentSize;
   }

   public long getTimeInMsBeforeSegmentEligableForGC()
   {
      return mTimeInMsBeforeSegmentEligableForGC;
   }

   @Override
   public FileData readData(final long byteOffset, final int length, final boolean isFileBeingWritten,
                            final StorageAllocator allocator)
      throws IOException
   {
      assert checkIsAlwaysUsedOnSameThread();
      assert nick(length > 0);

      // cleanUpCache closes the file once this timestamp is older than the keep-open time.
      mLastTimeDataRead = System.currentTimeMillis();

      if (mRandomAccessFile == null)
         mRandomAccessFile = new RandomAccessFile(mFile, "r");

      // The length is taken from the open handle on every call, so growth of a file being written
      // is seen.
      final long fileLength = mRandomAccessFile.length();
      final long endByteOffset = Math.min(fileLength, byteOffset + length);

      // Segment numbers come from integer division: with 4096-byte segments, offset 5000 and
      // length 10000 in a 20000-byte file give an end offset of 15000, so segments 1 through 3.
      final long segmentStartNumber = byteOffset / mSegmentSize;
      final long segmentEndNumber = endByteOffset / mSegmentSize;

      // This happens only when the offset lies beyond the end of the file in a later segment, as
      // when offset 9000 in a 4000-byte file gives start segment 2 and end segment 0.
      if (segmentEndNumber < segmentStartNumber)
         throw new EOFException();

      assert nick(segmentEndNumber >= segmentStartNumber);

      if (segmentEndNumber == segmentStartNumber)
      {
         final CachedSegmentData segmentData = getSegmentData(segmentStartNumber, isFileBeingWritten);
         final byte[] data = segmentData.readData(mRandomAccessFile, mSegmentSize);
         final int offsetInData = (int)(byteOffset - segmentStartNumber * mSegmentSize);
         assert nick(offsetInData >= 0);
         // An offset at or past the bytes actually held by this segment, as at the end of the
         // file, raises EOFException.
         if (offsetInData >= segmentData.mDataLength)
            throw new EOFException();

         // mDataLength can be shorter than the segment size for the last segment, so the length is
         // clipped to what the segment holds.
         final int dataLength = Math.min(length, segmentData.mDataLength - offsetInData);
         return new ByteArrayFileData(data, offsetInData, dataLength);
      }
      else
      {
         final byte[] data = allocator.allocateByteArray(length);
         int destOffset = 0;
         try
         {
            final CachedSegmentData startSegmentData = getSegmentData(segmentStartNumber, isFileBeingWritten);
            final byte[] dataReadFromStartSegment = startSegmentData.readData(mRandomAccessFile, mSegmentSize);
            // In the example above the start segment begins at 4096, so copying starts at offset
            // 904 and takes 3192 bytes.
            final int offsetInStartSegmentData = (int)(byteOffset - segmentStartNumber * mSegmentSize);
            final int lengthToCopyFromStartSegment = startSegmentData.mDataLength - offsetInStartSegmentData;
            assert nick(offsetInStartSegmentData >= 0);
            assert nick(lengthToCopyFromStartSegment > 0);
            System.arraycopy(dataReadFromStartSegment, offsetInStartSegmentData, data, destOffset,
                             lengthToCopyFromStartSegment);
            destOffset += lengthToCopyFromStartSegment;
            // Middle segments are copied whole, which requires each to hold a full mSegmentSize
            // bytes; in the example segment 2 adds 4096, reaching 7288.
            for (long i = segmentStartNumber + 1; i < segmentEndNumber; i++)
            {
               final CachedSegmentData segmentData = getSegmentData(i, isFileBeingWritten);
               final byte[] dataReadFromSegment = segmentData.readData(mRandomAccessFile, mSegmentSize);
               System.arraycopy(dataReadFromSegment, 0, data, destOffset, mSegmentSize);
               destOffset += mSegmentSize;
            }

            final CachedSegmentData endSegmentData = getSegmentData(segmentEndNumber, isFileBeingWritten);
            final byte[] dataReadFromEndSegment = endSegmentData.readData(mRandomAccessFile, mSegmentSize);
            // The end segment supplies only what is still missing, 10000 - 7288 = 2712 bytes in
            // the example, and no more than it holds.
            final int lengthToCopyFromEndSegment = Math.min(length - destOffset, endSegmentData.mDataLength);
            // When the end offset falls exactly on a segment boundary, nothing remains to copy
            // from the end segment.
            if (lengthToCopyFromEndSegment > 0)
            {
               System.arraycopy(dataReadFromEndSegment, 0, data, destOffset, lengthToCopyFromEndSegment);
               destOffset += lengthToCopyFromEndSegment;
            }
         }
         catch (final EOFException e)
         {
            // An EOFException after some bytes were copied, such as from an end segment lying at
            // the end of the file, ends the read early and returns only the bytes gathered so far.
            if (destOffset == 0)
               throw e;
         }

         return new ByteArrayFileData(data, 0, destOffset);
      }
   }

   /**
    * Finds the entry for a segment by binary search on segment number. On a miss it creates a
    * fresh entry with no data and, unless the rule below excludes it, inserts it where the list
    * stays sorted.
    */
   private CachedSegmentData getSegmentData(final long segmentNumber, final boolean isFileBeingWritten)
   {
      final CachedSegmentData newSegmentData = new CachedSegmentData(segmentNumber);
      final int index = Collections.binarySearch(mCachedSegments, newSegmentData);
      if (index >= 0)
         return mCachedSegments.get(index);
      else
      {
         // A 10000-byte file with 4096-byte segments has two complete segments, so while it is
         // written segment 2 is returned uncached and a fresh entry is made on each request.
         if (!isFileBeingWritten || segmentNumber < mFile.length() / mSegmentSize)
         {
            // If the file is being written, then only cache the segment if the segment number is
            // less than the number of complete segments.
            final int insertIndex = -index - 1;
            mCachedSegments.add(insertIndex, newSegmentData);
         }
         return newSegmentData;
      }
   }

   @Override
   protected void cleanUpCache(final long currentTimeMillis)
   {
      assert checkIsAlwaysUsedOnSameThread();
      final Iterator<CachedSegmentData> iterator = mCachedSegments.iterator();
      while (iterator.hasNext())
      {
         final CachedSegmentData segmentData = iterator.next();
         if (segmentData.mDataReference.getData() == null)
         {
            // The segment has been garbage collected so we don't need this entry anymore
            iterator.remove();
         }
         else
            segmentData.cleanUpCache(currentTimeMillis, mTimeInMsBeforeSegmentEligableForGC);
      }

      // The open file is closed after mTimeInMsToKeepFileOpen of no reads and is reopened by the
      // next readData.
      if (mRandomAccessFile != null && currentTimeMillis - mLastTimeDataRead >= mTimeInMsToKeepFileOpen)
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

   /**
    * One cached segment: its number orders the sorted list, its bytes sit behind a CacheReference,
    * and it records how many bytes were actually read and when it was last read.
    */
   private static final class CachedSegmentData implements Comparable<CachedSegmentData>
   {
      private CachedSegmentData(final long segmentNumber)
      {
         assert nick(segmentNumber >= 0);
         mSegmentNumber = segmentNumber;
      }

      public int compareTo(final CachedSegmentData o)
      {
         if (mSegmentNumber < o.mSegmentNumber)
            return -1;
         if (mSegmentNumber > o.mSegmentNumber)
            return 1;
         return 0;
      }

      public byte[] readData(final RandomAccessFile randomAccessFile, final int segmentSize)
         throws IOException
      {
         // The read time is refreshed even on a cache hit, so cleanUpCache only releases segments
         // that have gone unread.
         mLastTimeSegmentWasRead = System.currentTimeMillis();
         byte[] data = null;
         data = mDataReference.getData();
         if (data != null)
         {
            // Ensure that the data isn't garbage collected.
            mDataReference.preventGC();
         }
         else
         {
            // The array is always a full segment long, and mDataLength below records how much of
            // it holds file bytes.
            data = new byte[segmentSize];

            randomAccessFile.seek(mSegmentNumber * segmentSize);

            int lengthLeftToRead = segmentSize;
            int totalRead = 0;
            while (lengthLeftToRead > 0)
            {
               final int lengthRead = randomAccessFile.read(data, totalRead, lengthLeftToRead);
               if (lengthRead >= 0)
               {
                  assert nick(lengthRead >= 0);
                  lengthLeftToRead -= lengthRead;
                  totalRead += lengthRead;
               }
               else
               {
                  // A segment starting at or past the end of the file raises EOFException; a
                  // partial last segment stops short and keeps the bytes read.
                  if (totalRead == 0)
                     throw new EOFException();
                  break;
               }
            }
            assert nick(totalRead <= segmentSize);
            mDataLength = totalRead;
            mDataReference.setData(data);
         }

         return data;
      }

      public void cleanUpCache(final long currentTimeMillis, final long timeInMsBeforeSegmentEligableForGC)
      {
         // This compares against the last time this segment was read, not against the reader's
         // last read.
         if (currentTimeMillis - mLastTimeSegmentWasRead >= timeInMsBeforeSegmentEligableForGC)
         {
            // Allow the data to be garbage collected if it isn't being used anymore
            mDataReference.makeEligibleForGC();
         }
      }

      private final CacheReference<byte[]> mDataReference = new CacheReference<byte[]>();
      private final long mSegmentNumber;
      private int mDataLength;
      private long mLastTimeSegmentWasRead;
   }

   private final File mFile;
   private final int mSegmentSize;
   private final List<CachedSegmentData> mCachedSegments = new ArrayList<CachedSegmentData>();
   private final long mTimeInMsBeforeSegmentEligableForGC;
   private long mLastTimeDataRead;
   private long mTimeInMsToKeepFileOpen;

   private RandomAccessFile mRandomAccessFile;
}
