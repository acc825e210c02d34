/*
 * Opens a reader from an AudioDataSource as soon as the entry is built, and hands out a wrapper
 * reader instead of the opened one. The wrapper forwards seek and every read call to the opened
 * reader, and each read first stamps mLastReadTimeMs with the current time. closeIfNeeded compares
 * the time since that stamp with the owning cache's open-time limit and closes the opened reader
 * once the limit is reached. The wrapper's own close does nothing, so closing the opened reader is
 * left to this entry.
 */
package com.drarovan.samplefile;

import java.io.IOException;

class CachedAudioFrameReaderEntry
{
   private final AudioFrameReaderCache mCache;
   private final AudioDataSource mAudioDataSource;
   /**
    * Reader opened from the data source in the constructor; it does the real decoding and is
    * closed by close().
    */
   private AudioFrameReader mAudioFrameReader;
   /**
    * Wrapper handed to callers; it shares mAudioFrameReader and mLastReadTimeMs with this entry.
    */
   AudioFrameReader mCachedAudioFrameReader;
   /**
    * Time of the last read through the wrapper, in milliseconds since the epoch, and the start of
    * the idle period that closeIfNeeded measures.
    */
   private long mLastReadTimeMs;

   CachedAudioFrameReaderEntry(AudioFrameReaderCache cache, AudioDataSource audioDataSource) throws IOException
   {
      mCache = cache;
      mAudioDataSource = audioDataSource;
      // Stamped before opening, so an entry that is never read still counts as idle from the
      // moment it was built.
      mLastReadTimeMs = System.currentTimeMillis();
      mAudioFrameReader = mAudioDataSource.openAudioDataSource();
      // The wrapper gets its channel count and sample rate from the opened reader, so the two
      // readers report the same format.
      mCachedAudioFrameReader = new AudioFrameReader(mAudioFrameReader.getChannelCount(),
                                                     mAudioFrameReader.getSampleRate())
      {
         @Override
         public boolean supportsSeek()
         {
            return mAudioFrameReader.supportsSeek();
         }

         @Override
         public void seekToFrame(long frame_number) throws IOException
         {
            mAudioFrameReader.seekToFrame(frame_number);
         }

         @Override
         public void readRequiredInterleavedFloatFrames(float[] dst_audio_samples,
                                                        int dst_offset, int num_frames) throws IOException
         {
            // Every read method stamps the time before delegating, so a read that throws still
            // counts as recent use.
            mLastReadTimeMs = System.currentTimeMillis();
            mAudioFrameReader.readRequiredInterleavedFloatFrames(dst_audio_samples, dst_offset, num_frames);
         }

         @Override
         public int readAsManyInterleavedFloatFramesAsPossible(float[] dst_audio_samples,
                                                               int dst_offset, int num_frames) throws IOException
         {
            mLastReadTimeMs = System.currentTimeMillis();
            return mAudioFrameReader.readAsManyInterleavedFloatFramesAsPossible(dst_audio_samples, dst_offset, num_frames);
         }

         @Override
         public int readSomeInterleavedFloatFrames(float[] dst_audio_samples,
                                                   int dst_offset, int num_frames) throws IOException
         {
            mLastReadTimeMs = System.currentTimeMillis();
            return mAudioFrameReader.readSomeInterleavedFloatFrames(dst_audio_samples, dst_offset, num_frames);
         }

         @Override
         public void readRequiredInterleaved16BitFrames(short[] interleaved_audio_frames,
                                                        int dst_offset, int num_frames, byte shift_left) throws IOException
         {
            mLastReadTimeMs = System.currentTimeMillis();
            mAudioFrameReader.readRequiredInterleaved16BitFrames(interleaved_audio_frames, dst_offset, num_frames, shift_left);
         }

         @Override
         public int readAsManyInterleaved16BitFramesAsPossible(short[] interleaved_audio_frames,
                                                               int dst_offset, int num_frames, byte shift_left)
            throws IOException
         {
            mLastReadTimeMs = System.currentTimeMillis();
            return mAudioFrameReader.readAsManyInterleaved16BitFramesAsPossible(interleaved_audio_frames, dst_offset, num_frames, shift_left);
         }

         @Override
         public int readSomeInterleaved16BitFrames(short[] interleaved_audio_frames,
                                                   int dst_offset, int num_frames, byte shift_left) throws IOException
         {
            mLastReadTimeMs = System.currentTimeMillis();
            return mAudioFrameReader.readSomeInterleaved16BitFrames(interleaved_audio_frames, dst_offset, num_frames, shift_left);
         }

         // Left empty so that closing the wrapper leaves the opened reader under this entry's
         // control.
         @Override
         public void close()
         {
         }
      };
   }

   AudioDataSource getAudioDataSource()
   {
      return mAudioDataSource;
   }

   /**
    * Returns true only when this call closes the opened reader.
    */
   boolean closeIfNeeded()
   {
      if (mAudioFrameReader != null)
      {
         long current = System.currentTimeMillis();
         // For example, with a cache limit of 5000 ms and a last read 6000 ms ago, open_time is
         // 6000, which is at least 5000, so the reader is closed and true is returned; at 4000 ms
         // nothing happens and false is returned.
         long open_time = current - mLastReadTimeMs;
         if (open_time >= mCache.getCachedOpenTimeMs())
         {
            close();
            return true;
         }
      }
      return false;
   }

   void close()
   {
      mAudioFrameReader.close();
   }

}
