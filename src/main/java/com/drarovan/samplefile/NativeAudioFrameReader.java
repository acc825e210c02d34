/*
 * Wraps a native reader handle as an AudioFrameReader. The constructor asks the native side once
 * for channel count, sample rate, frame count, seek support and the recording flag, and keeps the
 * answers. Each read and seek passes the handle to a static native method, after checking that the
 * handle is not zero. close sets the handle to zero, so later reads and seeks throw IOException,
 * while the metadata getters return an empty string or 0.
 */
package com.drarovan.samplefile;

import com.drarovan.base.sound.Sound;
import com.drarovan.projects.BaseSoundProject;

import java.io.IOException;

public class NativeAudioFrameReader extends AudioFrameReader
{
   /**
    * Loads the native library before any native method in this class is called.
    */
   static
   {
      Sound.loadLibrary();
   }

   /**
    * Native handle, or 0 once close has run; every method checks it before use.
    */
   private long mAudioFrameReaderPtr;
   /**
    * Read once in the constructor, so supportsSeek never calls native code and still answers after
    * close.
    */
   private final boolean mSupportsSeek;
   private final boolean mIsBeingRecorded;

   NativeAudioFrameReader(long audio_frame_reader)
   {
      // The format values go to the base class as the object is built, so they stay available
      // after the handle is closed.
      super(getChannelCount(audio_frame_reader),
            getSampleRate(audio_frame_reader),
            getFrameCount(audio_frame_reader));
      mAudioFrameReaderPtr = audio_frame_reader;
      mSupportsSeek = supportsSeek(audio_frame_reader);
      mIsBeingRecorded = isBeingRecorded(audio_frame_reader);
   }

   @Override
   public boolean isBeingRecorded()
   {
      return mIsBeingRecorded;
   }

   @Override
   public String getArtist()
   {
      // After close, the getter below returns an empty string instead of passing a zero handle to
      // native code.
      assert BaseSoundProject.nick(mAudioFrameReaderPtr != 0);
      if (mAudioFrameReaderPtr == 0)
         return "";
      return getArtist(mAudioFrameReaderPtr);
   }


   private static native String getArtist(long audio_frame_reader_ptr);

   @Override
   public String getAlbum()
   {
      assert BaseSoundProject.nick(mAudioFrameReaderPtr != 0);
      if (mAudioFrameReaderPtr == 0)
         return "";
      return getAlbum(mAudioFrameReaderPtr);
   }


   private static native String getAlbum(long audio_frame_reader_ptr);

   @Override
   public int getTrackNumber()
   {
      // Returns 0 instead of a track number once the reader is closed.
      assert BaseSoundProject.nick(mAudioFrameReaderPtr != 0);
      if (mAudioFrameReaderPtr == 0)
         return 0;
      return getTrackNumber(mAudioFrameReaderPtr);
   }


   private static native int getTrackNumber(long audio_frame_reader_ptr);

   /**
    * Returns the count the native read gives back; the meaning of a short count is up to the
    * native side.
    */
   @Override
   public int readAsManyInterleavedFloatFramesAsPossible(float[] dst_audio_samples,
                                                         int dst_offset, int num_frames) throws IOException
   {
      // The target must have room for num_frames times the channel count samples from dst_offset
      // on; for example, with 2 channels, offset 10 and 100 frames, the array needs at least 210
      // elements.
      assert BaseSoundProject.nickCritical(dst_offset < dst_audio_samples.length);
      assert BaseSoundProject.nickCritical(dst_audio_samples.length - dst_offset >= num_frames * mChannelCount);
      assert BaseSoundProject.nick(num_frames > 0);
      // A request for zero frames returns 0 without calling native code, even when the reader is
      // closed.
      if (num_frames == 0)
         return 0;
      // Checked after the zero-frame case, so only a real read on a closed reader throws.
      if (mAudioFrameReaderPtr == 0)
         throw new IOException("File is closed");
      return readAsManyInterleavedFloatFramesAsPossible(mAudioFrameReaderPtr,
                                                        dst_audio_samples, dst_offset, num_frames);
   }

   /**
    * Reads exactly num_frames frames or throws, since it returns no count; the checks are the same
    * as in the other read methods.
    */
   @Override
   public void readRequiredInterleavedFloatFrames(float[] dst_audio_samples,
                                                  int dst_offset, int num_frames) throws IOException
   {
      assert BaseSoundProject.nickCritical(dst_offset < dst_audio_samples.length);
      assert BaseSoundProject.nickCritical(dst_audio_samples.length - dst_offset >= num_frames * mChannelCount);
      assert BaseSoundProject.nick(num_frames > 0);
      if (num_frames == 0)
         return;
      if (mAudioFrameReaderPtr == 0)
         throw new IOException("File is closed");
      readRequiredInterleavedFloatFrames(mAudioFrameReaderPtr,
                                         dst_audio_samples, dst_offset, num_frames);
   }

   /**
    * Same checks as above; how many frames a single call gives back is decided by the native read.
    */
   @Override
   public int readSomeInterleavedFloatFrames(float[] dst_audio_samples,
                                             int dst_offset, int num_frames) throws IOException
   {
      assert BaseSoundProject.nickCritical(dst_offset < dst_audio_samples.length);
      assert BaseSoundProject.nickCritical(dst_audio_samples.length - dst_offset >= num_frames * mChannelCount);
      assert BaseSoundProject.nick(num_frames > 0);
      if (num_frames == 0)
         return 0;
      if (mAudioFrameReaderPtr == 0)
         throw new IOException("File is closed");
      return readSomeInterleavedFloatFrames(mAudioFrameReaderPtr,
                                            dst_audio_samples, dst_offset, num_frames);
   }

   /**
    * The 16-bit reads use the same bounds and closed-handle checks as the float reads, and pass
    * shift_left to native code unchanged.
    */
   @Override
   public void readRequiredInterleaved16BitFrames(short[] interleaved_audio_frames,
                                                  int dst_offset, int num_frames, byte shift_left) throws IOException
   {
      assert BaseSoundProject.nickCritical(dst_offset < interleaved_audio_frames.length);
      assert BaseSoundProject.nickCritical(interleaved_audio_frames.length - dst_offset >= num_frames * mChannelCount);
      assert BaseSoundProject.nick(num_frames > 0);
      if (num_frames == 0)
         return;
      if (mAudioFrameReaderPtr == 0)
         throw new IOException("File is closed");
      readRequiredInterleaved16BitFrames(mAudioFrameReaderPtr,
                                         interleaved_audio_frames, dst_offset, num_frames, shift_left);
   }

   /**
    * Returns the frame count from the native read; zero frames return 0 before the closed check.
    */
   @Override
   public int readAsManyInterleaved16BitFramesAsPossible(short[] interleaved_audio_frames,
                                                         int dst_offset, int num_frames, byte shift_left) throws IOException
   {
      assert BaseSoundProject.nickCritical(dst_offset < interleaved_audio_frames.length);
      assert BaseSoundProject.nickCritical(interleaved_audio_frames.length - dst_offset >= num_frames * mChannelCount);
      assert BaseSoundProject.nick(num_frames > 0);
      if (num_frames == 0)
         return 0;
      if (mAudioFrameReaderPtr == 0)
         throw new IOException("File is closed");
      return readAsManyInterleaved16BitFramesAsPossible(mAudioFrameReaderPtr,
                                                        interleaved_audio_frames, dst_offset, num_frames, shift_left);
   }

   /**
    * Same checks as the other 16-bit reads; the returned count comes from native code.
    */
   @Override
   public int readSomeInterleaved16BitFrames(short[] interleaved_audio_frames,
                                             int dst_offset, int num_frames, byte shift_left) throws IOException
   {
      assert BaseSoundProject.nickCritical(dst_offset < interleaved_audio_frames.length);
      assert BaseSoundProject.nickCritical(interleaved_audio_frames.length - dst_offset >= num_frames * mChannelCount);
      assert BaseSoundProject.nick(num_frames > 0);
      if (num_frames == 0)
         return 0;
      if (mAudioFrameReaderPtr == 0)
         throw new IOException("File is closed");
      return readSomeInterleaved16BitFrames(mAudioFrameReaderPtr,
                                            interleaved_audio_frames, dst_offset, num_frames, shift_left);
   }

   @Override
   public boolean supportsSeek()
   {
      return mSupportsSeek;
   }

   /**
    * Callers are expected to check supportsSeek first and to pass a frame number that is not
    * negative.
    */
   @Override
   public void seekToFrame(long frame_number) throws IOException
   {
      assert BaseSoundProject.nick(mSupportsSeek);
      assert BaseSoundProject.nick(frame_number >= 0);
      if (mAudioFrameReaderPtr == 0)
         throw new IOException("File is closed");
      seekToFrame(mAudioFrameReaderPtr, frame_number);
   }

   /**
    * Calling close again after the first time does nothing.
    */
   @Override
   public void close()
   {
      if (mAudioFrameReaderPtr == 0)
         return;
      // The field is cleared before the native close, so no later call on this object can pass the
      // released handle to native code.
      long tmp_ptr = mAudioFrameReaderPtr;
      mAudioFrameReaderPtr = 0;
      close(tmp_ptr);
   }

   /**
    * Each of these takes the handle explicitly, so the Java side decides when it may be used.
    */
   private static native void close(long audio_frame_reader_ptr);
   private static native long getFrameCount(long audio_frame_reader_ptr);
   private static native int getChannelCount(long audio_frame_reader_ptr);
   private static native int getSampleRate(long audio_frame_reader_ptr);
   private static native boolean supportsSeek(long audio_frame_reader_ptr);
   private static native boolean isBeingRecorded(long audio_frame_reader_ptr);
   private static native void seekToFrame(long audio_frame_reader_ptr,
                                          long frame_number) throws IOException;
   private static native void readRequiredInterleavedFloatFrames(long audio_frame_reader_ptr,
                                                                 float[] dst_audio_samples, int dst_offset,
                                                                 int num_frames) throws IOException;
   private static native int readAsManyInterleavedFloatFramesAsPossible(long audio_frame_reader_ptr,
                                                                        float[] dst_audio_samples,
                                                                        int dst_offset, int num_frames) throws IOException;
   private static native int readSomeInterleavedFloatFrames(long audio_frame_reader_ptr,
                                                            float[] dst_audio_samples, int dst_offset,
                                                            int num_frames) throws IOException;
   private static native void readRequiredInterleaved16BitFrames(long audio_frame_reader_ptr,
                                                                 short[] interleaved_audio_frames,
                                                                 int dst_offset, int num_frames,
                                                                 byte shift_left) throws IOException;
   private static native int readAsManyInterleaved16BitFramesAsPossible(long audio_frame_reader_ptr,
                                                                        short[] interleaved_audio_frames,
                                                                        int dst_offset, int num_frames,
                                                                        byte shift_left) throws IOException;
   private static native int readSomeInterleaved16BitFrames(long audio_frame_reader_ptr,
                                                            short[] interleaved_audio_frames, int dst_offset,
                                                            int num_frames, byte shift_left) throws IOException;
}
