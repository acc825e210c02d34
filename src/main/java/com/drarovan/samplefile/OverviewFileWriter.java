/*
 * Keeps a running per-channel minimum and maximum over runs of a fixed number of frames and writes
 * each finished run to one file as encoded bytes. The bytes are either a MIN / MAX pair per
 * channel or a single pair for the whole frame. writeInterleavedAudioFrames cuts its input into
 * chunks that never cross a run boundary, and each full run calls writeMinMaxBytes, which opens
 * the stream on first use and resets the running values. close writes any partial final run and
 * then closes the stream, so it must follow the last write; abort deletes the file.
 */
package com.drarovan.samplefile;

import com.drarovan.projects.BaseSoundProject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes the MIN / MAX overview bytes for a single resolution to a single file.
 */
public class OverviewFileWriter extends AudioFrameWriter
{
    private final File mFile;

    private OutputStream mOutput;
    private final int mFrameCountToComputeMinMaxFor;
    private final boolean mShouldWriteSumForAllChannels;

    private int mFramesReadSoFarForMinMax;
    /**
     * Start at zero and are reset to zero after each run, so a run's min is never above 0 and its
     * max never below 0.
     */
    private float[] mMin;
    private float[] mMax;

    /**
     * If mShouldWriteSumForAllChannels, then only a MIN and MAX byte are written,
     * otherwise a MIN and MAX byte are written <b>for each channel</b>.
     */
    public OverviewFileWriter(
            File file,
            int sampleRate,
            int numberOfChannels,
            int resolution,
            boolean shouldWriteSumForAllChannels)
    {
        super(sampleRate, numberOfChannels);

        mFile = file;
        mFrameCountToComputeMinMaxFor = resolution;
        mShouldWriteSumForAllChannels = shouldWriteSumForAllChannels;

        mMin = new float[numberOfChannels];
        mMax = new float[numberOfChannels];
    }

    /**
     * When the total number of frames read reaches <code>mFrameCountToComputeMinMaxFor</code>, it will write out a pair
     * of MIN / MAX bytes for each channel, and then reset the min/max's and mFramesReadSoFarForMinMax.
     */
    @Override
    public void writeInterleavedAudioFrames(float[] interleavedAudioData, int startIndex, int numberOfFrames) throws IOException
    {
        assert BaseSoundProject.nick((interleavedAudioData.length - startIndex) >= (numberOfFrames * getChannelCount()));
        assert BaseSoundProject.nick(mFramesReadSoFarForMinMax <= mFrameCountToComputeMinMaxFor);

        int numChannels = getChannelCount();

        int numberOfFramesProcessedSoFar = 0;
        int index = startIndex;

        // Example: resolution 256 with 100 frames pending and a call of 300 frames takes a chunk
        // of min(300, 156) = 156, which completes and writes a run, then a chunk of 144, which
        // stays pending.
        while (numberOfFramesProcessedSoFar < numberOfFrames)
        {
            assert BaseSoundProject.nick(mFramesReadSoFarForMinMax <= mFrameCountToComputeMinMaxFor);

            // Only process `min(numberOfFrames, numberOfFramesUntilWeNextWriteMinMax)`
            int numberOfFramesUntilWeNextWriteMinMax = Math.min(
                    numberOfFrames - numberOfFramesProcessedSoFar,
                    mFrameCountToComputeMinMaxFor - mFramesReadSoFarForMinMax
            );

            assert BaseSoundProject.nick(numberOfFramesUntilWeNextWriteMinMax > 0);

            // Exclusive end of this chunk in the array; with 2 channels, index 0 and 100 frames it
            // is 200.
            int last = index + numberOfFramesUntilWeNextWriteMinMax * numChannels;

            // n follows the channel of each interleaved sample, starting at 0, so startIndex must
            // point at the first channel of a frame.
            for (int i = index, n = 0; i < last; i++, n++, n %= numChannels)
            {
                float value = interleavedAudioData[i];

                mMin[n] = Math.min(mMin[n], value);
                mMax[n] = Math.max(mMax[n], value);
            }

            mFramesReadSoFarForMinMax += numberOfFramesUntilWeNextWriteMinMax;

            assert BaseSoundProject.nick(mFramesReadSoFarForMinMax <= mFrameCountToComputeMinMaxFor);

            if (mFrameCountToComputeMinMaxFor == mFramesReadSoFarForMinMax)
            {
                writeMinMaxBytes();
            }

            numberOfFramesProcessedSoFar += numberOfFramesUntilWeNextWriteMinMax;
            index += numberOfFramesUntilWeNextWriteMinMax * numChannels;
        }

        assert BaseSoundProject.nick(numberOfFramesProcessedSoFar == numberOfFrames);
    }

    /**
     * A writer that is closed without ever receiving a frame never opens the stream, so its file
     * is never created.
     */
    void ensureOutputOpen() throws FileNotFoundException
    {
        if (mOutput == null)
        {
            mOutput = new BufferedOutputStream(new FileOutputStream(mFile));
        }
    }


    /**
     * Either does one MIN and MAX total, or one for each channel.
     */
    private void writeMinMaxBytes() throws IOException
    {
        assert BaseSoundProject.nick(mFramesReadSoFarForMinMax > 0);

        ensureOutputOpen();

        int numberOfChannels = getChannelCount();

        if (mShouldWriteSumForAllChannels)
        {
            // Both bytes keep the largest encoding across channels, because a min byte encodes the
            // magnitude of a negative value. Channel mins of -1 and -4 give 63 and 127, so 127 is
            // written, which stands for the lowest value.
            int min = 0;
            int max = 0;

            for (int n = 0; n < numberOfChannels; n++)
            {
                float channelNMin = mMin[n];
                float channelNMax = mMax[n];

                assert BaseSoundProject.nick(channelNMax >= channelNMin);

                min= Math.max(min, OverviewFileUtilities.minSampleToOverviewByte(channelNMin));
                max= Math.max(max, OverviewFileUtilities.maxSampleToOverviewByte(channelNMax));

                // The running values go back to zero for the next run.
                mMin[n] = 0;
                mMax[n] = 0;
            }

            mOutput.write(min);
            mOutput.write(max);
        }
        else
        {
            // We write two bytes (min and max) for every channel
            for (int n = 0; n < numberOfChannels; n++)
            {
                float channelNMin = mMin[n];
                float channelNMax = mMax[n];

                assert BaseSoundProject.nick(channelNMax >= channelNMin);

                mOutput.write(OverviewFileUtilities.minSampleToOverviewByte(channelNMin));
                mOutput.write(OverviewFileUtilities.maxSampleToOverviewByte(channelNMax));

                mMin[n] = 0;
                mMax[n] = 0;
            }
        }

        // Reset the mFramesReadSoFarForMinMax so we know when to write out the min/max again
        mFramesReadSoFarForMinMax = 0;
    }

    public void flush() throws IOException
    {
        if (mOutput != null)
        {
            mOutput.flush();
        }
    }

    @Override
    public void close() throws IOException
    {
        // A final run shorter than the resolution is still written as a whole pair or set of
        // pairs.
        if (mFramesReadSoFarForMinMax > 0)
        {
            writeMinMaxBytes();
        }

        if (mOutput != null)
        {
            mOutput.close();
        }
    }

    public void abort()
    {
        // Only deletes the file; the result of delete is not checked.
        mFile.delete();
    }
}
