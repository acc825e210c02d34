package com.drarovan.samplefile;

import com.drarovan.base.io.FloatInputStream;
import com.drarovan.base.util.MathUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes interleaved samples from the stream one value at a time and pins each to [-1, 1].
 * Reading stops at the expected sample count or at the end of the stream, whichever comes first.
 */
public class StreamedInterleavedAudioFrameReader extends AudioFrameReader implements FloatInputStream {
   private final InputStream mInputStream;
   private final SampleDataFormat mSampleDataFormat;
   /**
    * Counts single channel values, not frames: 1000 frames of stereo start at 2000.
    */
   private long mRemaninngSamples;

   /**
    * This will read the provided input stream of interleaved sample frames with
    * the provided decoder parameters.
    *
    * @param inputStream      input stream to read data from
    * @param sampleDataFormat decoding information about the format of data stored in the
    *                         stream
    * @param channelCount     number of channels to expect in the stream
    * @param sampleRate       The sample rate to use for playback and conversion
    * @param totalFrames      the total number of frames represented by the stream
    */
   public StreamedInterleavedAudioFrameReader(InputStream inputStream, SampleDataFormat sampleDataFormat,
                                              final int channelCount, final int sampleRate, final long totalFrames) {
      super(channelCount, sampleRate, totalFrames);
      mInputStream = inputStream;
      mSampleDataFormat = sampleDataFormat;
      mRemaninngSamples = totalFrames * channelCount;
   }

   /**
    * This reader will read data till the stream indicates EOF.
    *
    * @param inputStream      input stream to read data from
    * @param sampleDataFormat decoding information about the format of data stored in the
    *                         stream
    * @param channelCount     number of channels to expect in the stream
    * @param sampleRate       The sample rate to use for playback and conversion
    */
   public StreamedInterleavedAudioFrameReader(InputStream inputStream, SampleDataFormat sampleDataFormat,
                                              final int channelCount, final int sampleRate) {
      super(channelCount, sampleRate);
      mInputStream = inputStream;
      mSampleDataFormat = sampleDataFormat;
      // Long.MAX_VALUE acts as unbounded, so only EOF from the stream ends reading.
      mRemaninngSamples = Long.MAX_VALUE;
   }

   @Override
   public int readSomeInterleavedFloatFrames(float[] targetArray, int offset, int numFrames) throws IOException {
      int writeOffset = offset;
      int numFramesRead = 0;
      try {
         for (int i = 0; (i < numFrames) && (mRemaninngSamples != 0); i++) {
            for (int c = 0; c < mChannelCount; c++) {
               targetArray[writeOffset++] = readFloat();
            }
            // A frame is counted only once every channel has been read. An EOF in the middle of a
            // frame leaves those partial values in targetArray but out of the returned count. A
            // return of 0 means no more data.
            ++numFramesRead;
         }
      } catch (EOFException ignored) {
      }
      return numFramesRead;
   }

   @Override
   public float readFloat() throws IOException {
      if (mRemaninngSamples == 0)
         throw new EOFException();
      final float result = mSampleDataFormat.readSampleAsFloat(mInputStream);
      // Decremented only after a successful read, so a failed read does not use up the count.
      mRemaninngSamples--;
      // Pinning clips FLOATLE values and INT16LE_6DB values that lie above 1.0.
      return MathUtils.pinToRange(result, -1f, 1f);
   }

   @Override
   public void close() {
      try {
         // Errors on close are dropped because close() declares no exception.
         mInputStream.close();
      } catch (IOException ignored) {
      }
   }
}
