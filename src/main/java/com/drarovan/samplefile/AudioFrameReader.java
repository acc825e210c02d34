package com.drarovan.samplefile;

import com.drarovan.projects.BaseSoundProject;

import java.io.EOFException;
import java.io.IOException;

/**
 * Reads audio as interleaved frames. A frame holds one sample per channel, so sample c of frame f
 * sits at index f * channelCount + c. For example, 256 stereo frames need 512 array elements.
 */
public abstract class AudioFrameReader {
    /**
     * Creates a new audio file reader.
     * There is a variant without any known frameCount below.
     *
     * @param channelCount Number of channels of the audio file.
     * @param sampleRate   sample rate of the audio file
     * @param frameCount   number of frames of the audio file
     */
    protected AudioFrameReader(int channelCount, int sampleRate, long frameCount) {
        mFrameCount = frameCount;
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
        mIsFrameCountKnown = true;
    }

    /**
     * Creates a new audio file reader with an unknown frame count.
     * There is another variant with a known frameCount further above.
     *
     * @param channelCount Number of channels of the audio file.
     * @param sampleRate   sample rate of the audio file
     */
    protected AudioFrameReader(int channelCount, int sampleRate) {
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
        // 0 is only a placeholder here. getFrameCount asserts that the count is known.
        mFrameCount = 0;
        mIsFrameCountKnown = false;
    }

    /**
     * Returns the total duration in seconds. Note: This method is only allowed to
     * be called if isFrameCountKnown() returns true!
     */
    public double getDurationInSeconds() {
        // Requires a known frame count. The cast avoids integer division: 96000 frames at 48000 Hz
        // give 2.0 seconds.
        return getFrameCount() / (double) getSampleRate();
    }

    /**
     * Returns true if getFrameCount() can be called without exception. False if
     * the frame count isn't known (and thus getFrameCount() can't be called).
     */
    public boolean isFrameCountKnown() {
        return mIsFrameCountKnown;
    }

    /**
     * Returns the number of frames of this audio file.
     * Note: Calling this method is only allowed if isFrameCountKnown() returns
     * true! Otherwise it will cause an Exception!
     */
    public long getFrameCount() {
        assert BaseSoundProject.nick(mIsFrameCountKnown);
        return mFrameCount;
    }

    /**
     * Returns the channel count of this audio file.
     */
    public int getChannelCount() {
        return mChannelCount;
    }

    /**
     * Returns the sample rate of this audio file.
     */
    public int getSampleRate() {
        return mSampleRate;
    }

    /**
     * Implementation can override this to provide artist from audio metadata.
     */
    public String getArtist() {
        // The metadata defaults are an empty string and 0 for the track number.
        return "";
    }

    /**
     * Implementation can override this to provide album from audio metadata.
     */
    public String getAlbum() {
        return "";
    }

    /**
     * Implementation can override this to provide track number from audio metadata.
     */
    public int getTrackNumber() {
        return 0;
    }

    /**
     * Returns true if this audio file is still being recorded.
     */
    public boolean isBeingRecorded() {
        return false;
    }

    /**
     * Creates new float[] and writes to it interleaved audio frames.
     *
     * @throws IOException Thrown on IO errors
     */
    public final float[] readRequiredInterleavedFloatFrames(int numFrames) throws IOException {
        // The array length is numFrames * channelCount. For example, 1000 stereo frames give 2000
        // floats.
        float[] interleaved = new float[numFrames * mChannelCount];
        readRequiredInterleavedFloatFrames(interleaved, numFrames);
        return interleaved;
    }

    /**
     * Reads all requested interleaved audio frames to the output buffer. Output
     * buffer must have room for numFrames * channelCount sample values.
     *
     * @param numFrames          the number of frames requested
     * @param outputInterleaved output array to write the data to
     * @throws IOException Throws EOFException if reading isn't possible for all
     *                     numFrames
     */
    public final void readRequiredInterleavedFloatFrames(float[] outputInterleaved, int numFrames)
            throws IOException {
        readRequiredInterleavedFloatFrames(outputInterleaved, 0, numFrames);
    }

    /**
     * Reads interleaved requested amount of audio frames to the ouputInterleaved
     * buffer.
     *
     * @param outputInterleaved output array to write the data to
     * @param offset             the index of the first element of the outputInterleaved
     *                           to write
     * @param numFrames          number of frames to read
     * @throws IOException will throw an EOFException if reading isn't possible for
     *                     all requested numFrames
     */
    public void readRequiredInterleavedFloatFrames(float[] outputInterleaved, int offset, int numFrames)
            throws IOException {
        // The buffer must have room for numFrames whole frames, starting at offset.
        assert BaseSoundProject.nick(outputInterleaved.length - offset >= numFrames * mChannelCount);
        int numFramesLeft = numFrames;
        int currentlyWritingAtIndex = offset;
        while (numFramesLeft > 0) {
            int framesRead = readSomeInterleavedFloatFrames(outputInterleaved, currentlyWritingAtIndex, numFramesLeft);
            // A read of 0 frames means no more data. Frames already copied stay in the buffer when
            // EOFException is thrown.
            if (framesRead == 0) {
                throw new EOFException();
            }
            assert BaseSoundProject.nick(framesRead <= numFramesLeft);
            numFramesLeft -= framesRead;
            // The index advances in samples, not frames: 100 frames of stereo move it by 200.
            currentlyWritingAtIndex += framesRead * mChannelCount;
        }
    }

    /**
     * Reads as many interleaved frames as possible given the outputInterleaved
     * length.
     */
    public final int readAsManyInterleavedFloatFramesAsPossible(float[] outputInterleaved) throws IOException {
        // The frame count is the buffer length divided by the channel count, rounded down. A
        // length of 1001 in stereo gives 500 frames, and the last element is left untouched.
        assert BaseSoundProject.nick(outputInterleaved.length >= mChannelCount);
        return readAsManyInterleavedFloatFramesAsPossible(outputInterleaved, 0, outputInterleaved.length / mChannelCount);
    }

    /**
     * Reads as many interleaved frames as possible given the outputInterleaved
     * length.
     */
    public final int readAsManyInterleavedFloatFramesAsPossible(float[] outputInterleaved, int numFramesMax)
            throws IOException {
        return readAsManyInterleavedFloatFramesAsPossible(outputInterleaved, 0, numFramesMax);
    }

    /**
     * Reads as many interleaved frames as possible given the outputInterleaved
     * length.
     */
    public int readAsManyInterleavedFloatFramesAsPossible(float[] outputInterleaved, int offset, int numFramesMax)
            throws IOException {
        assert BaseSoundProject.nick(outputInterleaved.length - offset >= numFramesMax * mChannelCount);
        int numFramesRead = 0;
        int currentWritePos = offset;
        while (numFramesRead < numFramesMax) {
            int framesRead = readSomeInterleavedFloatFrames(outputInterleaved, currentWritePos,
                    numFramesMax - numFramesRead);
            // Unlike the "Required" variants, a read of 0 frames ends the loop quietly. The result
            // may be less than numFramesMax, and is 0 at end of data.
            if (framesRead == 0) {
                break;
            }
            numFramesRead += framesRead;
            currentWritePos += framesRead * mChannelCount;
        }
        return numFramesRead;
    }

    /**
     * Reads max numFrames to the ouputInterleaved array. Note: The returning
     * numFrames value can very well be lower than the given numFrames parameter
     * value. Copies the values of all channels in interleaved fashion to the
     * ouputInterleaved array. Second param is the max size of resulting frames.
     *
     * @return numFrames, the actual number of frames read
     * @throws IOException in case reading fails
     */
    public final int readSomeInterleavedFloatFrames(float[] outputInterleaved, int numFramesMax)
            throws IOException {
        return readSomeInterleavedFloatFrames(outputInterleaved, 0, numFramesMax);
    }

    /**
     * Reads max numFramesMax to the ouputInterleaved array. Note: The returning
     * numFrames value can very well be lower than the given numFrames parameter
     * value.
     *
     * @param outputInterleaved array to write the interleaved frames to
     * @param offset    the index of the first element of ouputInterleaved to
     *                          write
     * @param numFramesMax      second param is the max size of resulting frames.
     * @return the actual number of frames read
     * @throws IOException in case reading fails
     */
    public abstract int readSomeInterleavedFloatFrames(float[] outputInterleaved, int offset, int numFramesMax)
            throws IOException;

    /**
     * Creates new int16[] and writes to it interleaved audio frames.
     * <p>
     * Use the dedicated methods for floating point reading where possible.
     *
     * @param numFrames Number of frames to read
     * @throws IOException Thrown on IO errors
     */
    public final short[] readRequiredInterleaved16BitFrames(int numFrames, byte bitCount) throws IOException {
        // Same sizing as the float variant: numFrames * channelCount shorts.
        short[] interleavedData = new short[numFrames * mChannelCount];
        readRequiredInterleaved16BitFrames(interleavedData, numFrames, bitCount);
        return interleavedData;
    }

    /**
     * Use the dedicated methods for floating point reading where possible.
     * <p>
     * Reads all requested interleaved audio frames to the output buffer. Output
     * buffer must have room for numFrames * channelCount sample values.
     *
     * @param numFrames          the number of frames requested
     * @param dst output array to write the data to
     * @param bitCount  number of bits
     * @throws IOException Throws EOFException if reading isn't possible for all
     *                     numFrames
     */
    public final void readRequiredInterleaved16BitFrames(short[] dst, int numFrames, byte bitCount) throws IOException {
        readRequiredInterleaved16BitFrames(dst, 0, numFrames, bitCount);
    }

    /**
     * Reads interleaved requested amount of audio frames to the ouputInterleaved
     * buffer. Will throw an EOFException if reading isn't possible for all requested
     * numFrames.
     * <p>
     * Use the dedicated methods for floating point reading where possible.
     *
     * @param ouputInterleaved  output array to write the data to
     * @param destinationOffset the index of the first element of the outputInterleaved
     *                          to write
     * @param numFrames         number of frames to read
     * @param bitCount  number of bits
     */
    public void readRequiredInterleaved16BitFrames(short[] ouputInterleaved, int destinationOffset, int numFrames,
                                                   byte bitCount) throws IOException {
        assert BaseSoundProject.nick(ouputInterleaved.length - destinationOffset >= numFrames * mChannelCount);
        int numFramesLeft = numFrames;
        int currentlyWritingAtIndex = destinationOffset;
        while (numFramesLeft > 0) {
            int framesRead = readSomeInterleaved16BitFrames(ouputInterleaved, currentlyWritingAtIndex, numFramesLeft,
                    bitCount);
            if (framesRead == 0) {
                // A read of 0 frames means no more data, as in the float variant. Partially filled
                // output is left as it is.
                throw new EOFException();
            }
            assert BaseSoundProject.nick(framesRead <= numFramesLeft);
            numFramesLeft -= framesRead;
            currentlyWritingAtIndex += framesRead * mChannelCount;
        }
    }

    /**
     * Reads as many interleaved frames as possible given the outputInterleaved
     * length.
     */
    public final int readAsManyInterleaved16BitFramesAsPossible(short[] outputInterleaved, byte bitCount)
            throws IOException {
        // At least one whole frame must fit. The frame count is rounded down as in the float
        // variant.
        assert BaseSoundProject.nick(outputInterleaved.length >= mChannelCount);
        return readAsManyInterleaved16BitFramesAsPossible(outputInterleaved, 0, outputInterleaved.length / mChannelCount,
                bitCount);
    }

    /**
     * Reads as many interleaved frames as possible given the outputInterleaved
     * length.
     */
    public final int readAsManyInterleaved16BitFramesAsPossible(short[] outputInterleaved, int numFramesMax,
                                                                byte bitCount) throws IOException {
        return readAsManyInterleaved16BitFramesAsPossible(outputInterleaved, 0, numFramesMax, bitCount);
    }

    /**
     * Reads as many interleaved frames as possible given the outputInterleaved
     * length.
     */
    public int readAsManyInterleaved16BitFramesAsPossible(short[] outputInterleaved, int offset, int numFramesMax,
                                                          byte bitCount) throws IOException {
        assert BaseSoundProject.nick(outputInterleaved.length - offset >= numFramesMax * mChannelCount);
        int numFramesRead = 0;
        int currentWritePos = offset;
        while (numFramesRead < numFramesMax) {
            int framesRead = readSomeInterleaved16BitFrames(outputInterleaved, currentWritePos,
                    numFramesMax - numFramesRead, bitCount);
            if (framesRead == 0) {
                // Stops on the first read of 0 frames. The count returned may be short of
                // numFramesMax.
                break;
            }
            numFramesRead += framesRead;
            currentWritePos += framesRead * mChannelCount;
        }
        return numFramesRead;
    }

    /**
     * Reads max numFrames to the ouputInterleaved array. Note: The returning
     * numFrames value can very well be lower than the given numFrames parameter
     * value. Copies the values of all channels in interleaved fashion to the
     * ouputInterleaved array. Second param is the max size of resulting frames.
     * <p>
     * Use the dedicated methods for floating point reading where possible.
     *
     * @return numFrames, the actual number of frames read
     * @throws IOException in case reading fails
     */
    public final int readSomeInterleaved16BitFrames(short[] outputInterleaved, int numFrames, byte bitCount)
            throws IOException {
        return readSomeInterleaved16BitFrames(outputInterleaved, 0, numFrames, bitCount);
    }

    /**
     * Reads max numFramesMax to the ouputInterleaved array. Note: The returning
     * numFrames value can very well be lower than the given numFrames parameter
     * value.
     * <p>
     * Use the dedicated methods for floating point reading where possible, as
     * this method reads floating point frames and converts them.
     *
     * @param outputInterleaved output array to write the data to
     * @param offset            the index of the first element of the ouputInterleaved
     *                          to write
     * @param numFramesMax      second param is the max size of resulting frames.
     * @return the actual number of frames read
     * @throws IOException Thrown on IO errors
     */
    public int readSomeInterleaved16BitFrames(short[] outputInterleaved, int offset, int numFramesMax, byte bitCount)
            throws IOException {
        // bitCount must be 1 to 16 so that every clamped value fits in a short without wrapping.
        assert BaseSoundProject.nick(bitCount > 0 && bitCount <= 16);
        // A new float buffer is allocated on each call. Floats are always read into it from index
        // 0; only the output uses offset.
        float[] outInterleavedFloat = new float[numFramesMax * getChannelCount()];
        int numFramesRead = readSomeInterleavedFloatFrames(outInterleavedFloat, numFramesMax);
        assert BaseSoundProject.nick(numFramesRead <= numFramesMax);
        int outInterleavedOffset = offset;
        int outInterleavedStop = offset + numFramesRead * mChannelCount;
        int outInterleavedFloatCurIndex = 0;

        // This is the largest value for bitCount bits: 16 gives 32767, 12 gives 2047, 8 gives 127,
        // and 1 gives 0, so every sample becomes 0.
        final long intShifting = (1L << (bitCount - 1)) - 1;

        double factor = intShifting;

        for (int curIndex = outInterleavedOffset; curIndex < outInterleavedStop; curIndex++) {
            float curValue = outInterleavedFloat[outInterleavedFloatCurIndex];
            double val16BitFactored = curValue * factor;
            // Values are rounded, then clamped to plus or minus the maximum. -1.0 maps to -32767,
            // not -32768, and out-of-range floats like 1.5 clip to 32767. Values are not shifted
            // up, so 12-bit output stays within plus or minus 2047.
            long rounded = Math.round(val16BitFactored);
            short new16Value = (short) Math.clamp(rounded, -intShifting, intShifting);
            outputInterleaved[curIndex] = new16Value;
            outInterleavedFloatCurIndex++;
        }
        return numFramesRead;
    }

    /**
     * Returns true if this audio frame reader can seek to an arbitrary position.
     */
    public boolean supportsSeek() {
        // The default goes with seekToFrame, which always throws unless overridden.
        return false;
    }

    /**
     * Seek to the exact audio frame index.
     *
     * @param seekToFrameIdx frame index to seek to
     * @throws IOException Thrown on IO errors
     */
    public void seekToFrame(long seekToFrameIdx) throws IOException {
        throw new IOException("Seeking to audio frame not supported");
    }

    /**
     * Unlike AudioFrameWriter.close, this close declares no IOException.
     */
    public abstract void close();

    /**
     * Only meaningful when mIsFrameCountKnown is true. Otherwise it holds 0.
     */
    protected final long mFrameCount;
    protected final int mSampleRate;
    private final boolean mIsFrameCountKnown;
    protected final int mChannelCount;
}
