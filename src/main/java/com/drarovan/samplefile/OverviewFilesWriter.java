package com.drarovan.samplefile;

import com.drarovan.base.util.MathUtils;
import com.drarovan.projects.BaseSoundProject;

import java.io.File;
import java.io.IOException;

/**
 * Writes one overview file per level of detail, each level using twice the resolution (frames per MIN / MAX pair)
 * of the previous one. When there is more than one channel, a summed overview file is written for each level too.
 */
public class OverviewFilesWriter extends AudioFrameWriter
{
    private final File mDirectory;
    private final OverviewFileWriter[] mOverviewFileWriters;

    public OverviewFilesWriter(File overviewDirectory, int sampleRate, int numberOfChannelsInInterleavedAudioData,
                               int baseResolution, int numberOfLodLevels)
    {
        super(sampleRate, numberOfChannelsInInterleavedAudioData);

        assert BaseSoundProject.nick(MathUtils.isPowerOfTwo(baseResolution));

        mDirectory = overviewDirectory;

        overviewDirectory.mkdirs();

        // Level n has resolution baseResolution << n. Example: base 256 with 3 levels gives 256,
        // 512 and 1024.
        int fileLengthInFrames = baseResolution;

        /*
         * If there is more than one channel, then write an additional file with a "1" on the end that has a MIN and MAX
         * byte for the whole frame rather than having a MIN and MAX for every channel.
         *
         * total number of files = numberOfLodLevels * (2 or 1)
         */
        boolean needsSummedOverviewFile = numberOfChannelsInInterleavedAudioData > 1;
        // Within each level, the per-channel writer precedes the summed writer in the array.
        int numberOfFilesPerResoltion = needsSummedOverviewFile ? 2 : 1;
        int numberOfOverviewFiles = (numberOfLodLevels * numberOfFilesPerResoltion);

        mOverviewFileWriters = new OverviewFileWriter[numberOfOverviewFiles];

        for (int n = 0, index = 0; n < numberOfLodLevels; n++)
        {
            assert BaseSoundProject.nick(MathUtils.isPowerOfTwo(fileLengthInFrames));

            // The per-channel file is named by the source channel count, e.g. minmax-256-2. The
            // summed file uses 1, e.g. minmax-256-1.
            File overviewFile = OverviewFileUtilities.getOverviewFile(mDirectory, fileLengthInFrames, numberOfChannelsInInterleavedAudioData);

            mOverviewFileWriters[index++] = new OverviewFileWriter(overviewFile, sampleRate, numberOfChannelsInInterleavedAudioData, fileLengthInFrames, false);

            if (needsSummedOverviewFile)
            {
                File summedOverviewFile = OverviewFileUtilities.getOverviewFile(mDirectory, fileLengthInFrames, 1);

                // The summed writer still receives every channel and merges them only when
                // encoding each pair.
                mOverviewFileWriters[index++] = new OverviewFileWriter(summedOverviewFile, sampleRate, numberOfChannelsInInterleavedAudioData, fileLengthInFrames, true);
            }

            fileLengthInFrames *= 2;
        }
    }

    /**
     * This deletes every level's files.
     */
    public void abort() throws IOException
    {
        for (OverviewFileWriter overviewFileWriter : mOverviewFileWriters)
        {
            overviewFileWriter.abort();
        }
    }

    public void flush() throws IOException
    {
        for (OverviewFileWriter overviewFileWriter : mOverviewFileWriters)
        {
            overviewFileWriter.flush();
        }
    }

    @Override
    public void writeInterleavedAudioFrames(float[] interleavedAudioData, int startIndex, int numberOfFrames)
            throws IOException
    {
        // Every writer gets the same raw frames, so each level is reduced independently rather
        // than from a finer level.
        for (OverviewFileWriter overviewFileWriter : mOverviewFileWriters)
        {
            overviewFileWriter.writeInterleavedAudioFrames(interleavedAudioData, startIndex, numberOfFrames);
        }
    }

    @Override
    public void close() throws IOException
    {
        for (OverviewFileWriter overviewFileWriter : mOverviewFileWriters)
        {
            overviewFileWriter.close();
        }
    }
}
