/*
 * Writes interleaved float samples one after another to an output stream through writeFloatLE,
 * with no header, and counts the frames written. The sample rate and channel count go to the base
 * class, and the channel count sets how many samples make up one frame.
 */
package com.drarovan.samplefile;

import com.drarovan.base.io.BinaryOutputStream;

import java.io.IOException;
import java.io.OutputStream;

public class FloatLEAudoFrameWriter extends AudioFrameWriter
{
   private final BinaryOutputStream mOutput;
   private long mNumFramesWritten;

   public FloatLEAudoFrameWriter(OutputStream output,
                                 int sample_rate,
                                 int channel_count)
   {
      super(sample_rate, channel_count);
      mOutput = BinaryOutputStream.create(output);
   }

   @Override
   public void writeInterleavedAudioFrames(float[] interleaved_audio_frames,
                                           int offset,
                                           int num_frames) throws IOException
   {
      // For example, with 2 channels, offset 4 and 3 frames, len is 6 and end is 10, so the
      // samples at indices 4 to 9 are written.
      final int len = num_frames * getChannelCount();
      final int end = offset + len;
      for (int i = offset; i < end; ++i)
      {
         final float frame = interleaved_audio_frames[i];
         mOutput.writeFloatLE(frame);
      }
      // Counts frames, not samples; in the example above the count grows by 3.
      mNumFramesWritten += num_frames;
   }

   public long getNumFramesWritten()
   {
      return mNumFramesWritten;
   }

   @Override
   public void close() throws IOException
   {
      mOutput.close();
   }
}
