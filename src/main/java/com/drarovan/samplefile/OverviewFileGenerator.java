package com.drarovan.samplefile;

import com.drarovan.base.allocation.StorageAllocator;
import com.drarovan.base.allocation.StorageAllocatorScope;
import com.drarovan.base.util.MathUtils;
import com.drarovan.base.vfs.VFSFile;
import com.drarovan.projects.BaseSoundProject;

import java.io.File;
import java.io.IOException;

/**
 * This can generate overview files for on-disk WAV files in the foreground or background. It can also be used to
 * "keep up" with a WAV file that's being recorded in parallel, for recording waveforms. In these cases, you should
 * invoke {@link #generateSomeOverviewData} until {@link ContinueStatus#COMPLETED},
 * using {@link ContinueStatus#WAIT_FOR_MORE_DATA} to wait for more to arrive.
 */
public class OverviewFileGenerator
{

    private final AudioDataSource mAudioDataSource;

    private AudioFrameReader mAudioFrameReader;

    private final int mResolution;

    private final int mLODLevels;

    private final File mOverviewOutputDir;

    private OverviewFilesWriter mOverviewFilesWriter;

    private final boolean mIsForAudioDataSourceBeingWritten;

    /**
     * This is checked only at the start of each step after the reader is open, so an abort takes
     * effect on the next call.
     */
    private boolean mShouldAbort;


    private final int mFlushBlockSizeInFrames;

    /**
     * Frames read across all calls. This drives both flush blocks and the final progress value.
     */
    private long mTotalFramesRead;


    /**
     * Count of whole flush blocks covered by the last flush. A flush happens only when this count
     * grows.
     */
    private long mNumBlocksWrittenInLastFlush;

    private boolean mHasFinishedWritingAudioData;

    /**
     * Runs on whichever thread makes the completing call. It is set only through
     * finishedWritingAudioData.
     */
    private Runnable mRunnableToRunWhenComplete;


    public enum ContinueStatus
    {
        /**
         * Normally, when {@link OverviewFileGenerator#generateSomeOverviewData} was successful.
         */
        CONTINUE,
        /**
         * Returned if the {@link AudioFrameReader} has reached the end of the data, but the audio data still isn't
         * complete, so we're waiting for more to come in.
         */
        WAIT_FOR_MORE_DATA,
        /**
         * Returned once the overview file(s) have completed generation.
         */
        COMPLETED,

    }

    /**
     * @param audioDataSource                   The audio data source handles opening an {@link AudioFrameReader} on the audio
     *                                          data when it becomes available, for generating an overview file for it.
     * @param baseResolution                    The power-of-2 number of frames for the highest-resolution overview data.
     * @param numberOfLodLevels                 The number of lod levels to use (must be at least 2).
     * @param isForAudioDataSourceBeingWritten  If true, then it is expected that the AudioDataSource might be still be
     *                                          getting written to, but if <code>false</code>, then the audio data is complete.
     * @param overviewFileOutputDirectory       The directory in which it will output overview files.
     */
    public OverviewFileGenerator(AudioDataSource audioDataSource, int baseResolution, int numberOfLodLevels,
                                 boolean isForAudioDataSourceBeingWritten, File overviewFileOutputDirectory)
    {
        assert BaseSoundProject.nick(audioDataSource != null);
        assert BaseSoundProject.nick(MathUtils.isPowerOfTwo(baseResolution));
        assert BaseSoundProject.nick(numberOfLodLevels > 1);

        mAudioDataSource = audioDataSource;
        mResolution = baseResolution;
        mLODLevels = numberOfLodLevels;
        mIsForAudioDataSourceBeingWritten = isForAudioDataSourceBeingWritten;

        mOverviewOutputDir = overviewFileOutputDirectory;
        // Flush block size is four blocks of the coarsest level's resolution. The shift amount is
        // numberOfLodLevels-1. Example: base 256 with 4 levels gives (256 << 3) * 4 = 8192 frames.
        mFlushBlockSizeInFrames = (baseResolution << numberOfLodLevels-1) * 4;
    }

    /**
     * @param audioFile                        A WAV or AIFF file
     * @param baseResolution                    The power-of-2 number of frames for the highest-resolution overview data.
     * @param numberOfLodLevels                 The number of lod levels to use (must be at least 2).
     * @param isPartiallyCompleteWavFile        Set <code>true</code> if the file may not be fully written yet.
     * @param overviewFileOutputDirectory       The directory in which it will output overview files.
     */
    public OverviewFileGenerator(File audioFile, int baseResolution, int numberOfLodLevels,
                                 boolean isPartiallyCompleteWavFile, File overviewFileOutputDirectory)
    {
        this(new FileAudioDataSource(audioFile), baseResolution, numberOfLodLevels,
                isPartiallyCompleteWavFile, overviewFileOutputDirectory);
    }


    /**
     * @param audioFile                         A WAV or AIFF file
     * @param baseResolution                    The power-of-2 number of frames for the highest-resolution overview data.
     * @param numberOfLodLevels                 The number of lod levels to use (must be at least 2).
     * @param isPartiallyCompleteWavFile        Set <code>true</code> if the file may not be fully written yet.
     * @param overviewFileOutputDirectory       The directory in which it will output overview files.
     */
    public OverviewFileGenerator(VFSFile audioFile, int baseResolution, int numberOfLodLevels,
                                 boolean isPartiallyCompleteWavFile, File overviewFileOutputDirectory)
    {
        this(new VFSFileAudioDataSource(audioFile), baseResolution, numberOfLodLevels,
                isPartiallyCompleteWavFile, overviewFileOutputDirectory);
    }


    /**
     * Marks the audio data as completely written. The given {@link Runnable}, if not null, will be run
     * when the overview generation completes.
     */
    public void finishedWritingAudioData(Runnable runnableToRunWhenComplete)
    {
        assert BaseSoundProject.nick(mIsForAudioDataSourceBeingWritten);
        assert BaseSoundProject.nick(!mHasFinishedWritingAudioData);
        assert BaseSoundProject.nick(mRunnableToRunWhenComplete == null);

        mRunnableToRunWhenComplete = runnableToRunWhenComplete;

        mHasFinishedWritingAudioData = true;
    }

    /**
     * This only sets a flag. Files are deleted and an IOException is thrown from the next step
     * that runs with an open reader.
     */
    public void	abortOverviewFileGeneration()
    {
        mShouldAbort = true;
    }

    /**
     * Hook for subclasses. It receives the seconds covered by flushed data, then the full length
     * once on completion.
     */
    protected void	updateProgress(double timeInSeconds)
    {

    }

    /**
     * Hook for subclasses. It is called after the reader and writer are closed and before the
     * completion runnable.
     */
    protected void	completedOverviewFileGeneration()
    {


    }


    /**
     * Runs generation until it returns {@link ContinueStatus#COMPLETED}, sleeping in between whenever
     * {@link ContinueStatus#WAIT_FOR_MORE_DATA} is returned.
     */
    public void	generateOverviewFiles(StorageAllocatorScope allocatorScope) throws IOException
    {
        // This must run on a fresh generator, because the first step opens the reader.
        assert BaseSoundProject.nick(mAudioFrameReader == null);

        for (;;)
        {
            ContinueStatus status = generateSomeOverviewData(allocatorScope);

            if (status == ContinueStatus.COMPLETED)
            {
                return;
            }

            if (status == ContinueStatus.WAIT_FOR_MORE_DATA)
            {
                try
                {
                    // Interruption is swallowed, so the loop ends only on completion or an
                    // IOException, including an abort.
                    Thread.sleep(100);
                }
                catch (InterruptedException ignored)
                {
                    // Ignore
                }
            }
        }
    }

    public ContinueStatus generateSomeOverviewData(StorageAllocatorScope allocatorScope) throws IOException
    {
        // The first call only opens the reader and writer; no audio is processed until the next
        // call.
        if (mAudioFrameReader == null)
        {
            return openAudioDataSource();
        }
        else
        {
            assert BaseSoundProject.nick(mAudioFrameReader != null);

            return continueOverviewFileGeneration(allocatorScope);
        }
    }

    private ContinueStatus openAudioDataSource() throws IOException
    {
        assert BaseSoundProject.nick(mAudioFrameReader == null);

        // A source still being written may not be openable yet. Failure then means try again
        // later, unless writing was already marked finished.
        if (mIsForAudioDataSourceBeingWritten)
        {
            try
            {
                mAudioFrameReader = mAudioDataSource.openAudioDataSource();
            }
            catch (IOException i)
            {
                if (mHasFinishedWritingAudioData)
                {
                    // Writing has finished, so the data source should be openable by now
                    throw i;
                }
                else
                {
                    // The file was probably in the middle of being created
                    return ContinueStatus.WAIT_FOR_MORE_DATA;
                }
            }
        }
        else
        {
            mAudioFrameReader = mAudioDataSource.openAudioDataSource();
        }

        assert BaseSoundProject.claes(mAudioFrameReader != null);

        // The mkdirs result is ignored; OverviewFilesWriter also creates the directory.
        mOverviewOutputDir.mkdirs();

        int numberOfChannels = mAudioFrameReader.getChannelCount();
        int sampleRate = mAudioFrameReader.getSampleRate();

        // Channel count and sample rate come from the opened reader, so the writer can only be
        // built after opening.
        mOverviewFilesWriter = new OverviewFilesWriter(mOverviewOutputDir, sampleRate,
                numberOfChannels, mResolution, mLODLevels);
        return ContinueStatus.CONTINUE;
    }


    /**
     * Reads one block of audio frames and feeds it to the overview files writer. Once the end of complete audio data
     * is reached, the writer and reader are closed and {@link ContinueStatus#COMPLETED} is returned.
     *
     * On an {@link IOException} (including an abort), the reader and writer are closed and the exception is rethrown.
     */
    private ContinueStatus continueOverviewFileGeneration(
            StorageAllocatorScope allocatorScope) throws IOException
    {
        assert BaseSoundProject.nick(mAudioFrameReader != null);
        assert BaseSoundProject.nick(mOverviewFilesWriter != null);

        // The scoped allocator owns the frame buffer for this step only; nothing allocated here is
        // kept between calls.
        try (StorageAllocator allocator = allocatorScope.createScopedStorageAllocator())
        {
            if (mShouldAbort)
            {
                // This deletes the overview files; the IOException below then reaches the catch,
                // which closes the reader and writer.
                mOverviewFilesWriter.abort();

                throw new IOException("Overview file generation aborted");
            }
            // Number of frames read per call
            int maximumNumberOfSamplesPerFrameToReadAtOnce = 1024;
            int numberOfChannelsInAudioFrameReader = mAudioFrameReader.getChannelCount();
            // Room for 1024 interleaved frames, e.g. 2048 floats for stereo.
            float[] frames = allocator.allocateFloatArray(maximumNumberOfSamplesPerFrameToReadAtOnce
                            * numberOfChannelsInAudioFrameReader
            );

            int numberOfFramesRead = mAudioFrameReader.readAsManyInterleavedFloatFramesAsPossible(
                    frames,
                    maximumNumberOfSamplesPerFrameToReadAtOnce
            );

            if (numberOfFramesRead > 0)
            {
                mOverviewFilesWriter.writeInterleavedAudioFrames(
                        frames,
                        numberOfFramesRead
                );
                mTotalFramesRead += numberOfFramesRead;

                // Only flush and report progress once per completed block of mFlushBlockSizeInFrames frames.
                long numBlocksWritten = mTotalFramesRead / mFlushBlockSizeInFrames;
                assert BaseSoundProject.nick(numBlocksWritten >= mNumBlocksWrittenInLastFlush);

                if (numBlocksWritten > mNumBlocksWrittenInLastFlush)
                {
                    mOverviewFilesWriter.flush();

                    // Progress counts only whole blocks. With 8192-frame blocks and 20000 frames
                    // read, that is 2 blocks, so 16384 frames are reported.
                    long framesThatHaveBeenFlushed = numBlocksWritten * mFlushBlockSizeInFrames;

                    updateProgress(framesThatHaveBeenFlushed / (double)mAudioFrameReader.getSampleRate());

                    mNumBlocksWrittenInLastFlush = numBlocksWritten;
                }
            }

            // Data is complete if it was never being written, or if writing has been marked
            // finished.
            boolean videoDataSourceIsComplete = !mIsForAudioDataSourceBeingWritten
                    || mHasFinishedWritingAudioData;

            // A short read on complete data means the end. A source whose length is a multiple of
            // 1024 ends one call later, on a read of 0 frames.
            boolean videoDataSourceHasReachedEnd = videoDataSourceIsComplete
                    && numberOfFramesRead < maximumNumberOfSamplesPerFrameToReadAtOnce;

            if (videoDataSourceHasReachedEnd)
            {
                // Closing the writer emits the last, partial MIN / MAX pairs.
                mOverviewFilesWriter.close();
                mAudioFrameReader.close();

                // Final progress covers every frame read, not only whole flush blocks.
                updateProgress(mTotalFramesRead / (double)mAudioFrameReader.getSampleRate());
                completedOverviewFileGeneration();
                if (mRunnableToRunWhenComplete != null)
                {
                    mRunnableToRunWhenComplete.run();
                }
                return ContinueStatus.COMPLETED;
            }

            // A short read on data still being written means the reader has caught up with the
            // writer.
            if (!videoDataSourceIsComplete && numberOfFramesRead < maximumNumberOfSamplesPerFrameToReadAtOnce)
            {
                return ContinueStatus.WAIT_FOR_MORE_DATA;
            }
            else
            {
                return ContinueStatus.CONTINUE;
            }
        }
        catch (IOException i)
        {
            // Any IOException here, including an abort, closes the reader and writer before it is
            // rethrown.
            mAudioFrameReader.close();
            mOverviewFilesWriter.close();

            throw i;
        }
    }

}
