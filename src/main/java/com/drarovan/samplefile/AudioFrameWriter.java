package com.drarovan.samplefile;

import java.io.IOException;

/**
 * Writes interleaved float frames. It cannot be used after close().
 */
public abstract class AudioFrameWriter {

    protected AudioFrameWriter(int sampleRate, int channelCount) {
        mSampleRate = sampleRate;
        mChannelCount = channelCount;
    }

    /**
     * Returns the sample rate of this audio frame writer.
     */
    public int getSampleRate() {
        return mSampleRate;
    }

    /**
     * Returns the channel count of this audio frame writer.
     */
    public int getChannelCount() {
        return mChannelCount;
    }

    /**
     * Copies all audio frames out of the given data source into this writer and
     * closes the opened audio frame reader when done.
     *
     * @param audioDataSource AudioDataSource that this method will read and copy
     *                        all samples out of
     * @throws IOException in case there's a problem reading the file.
     */
    public final void copyAudioDataFrom(AudioDataSource audioDataSource) throws IOException {
        // Only the reader opened here is closed in the finally block. The writer is closed by the
        // overload below.
        AudioFrameReader audioFrameReader = audioDataSource.openAudioDataSource();
        try {
            copyAudioDataFrom(audioFrameReader);
        } finally {
            audioFrameReader.close();
        }
    }

    /**
     * Copies all audio frames out of the given reader into this writer and
     * closes this writer when done.
     *
     * @param audioFrameReader Audio frame reader to copy all samples out of
     * @throws IOException in case there's a problem reading the file.
     */
    public final void copyAudioDataFrom(AudioFrameReader audioFrameReader) throws IOException {
        // Formats must match exactly. Nothing is resampled or remapped, and nothing is written
        // before these checks pass.
        if (audioFrameReader.getChannelCount() != getChannelCount()) {
            throw new IOException("Channel count of audio frame reader is different to the writer");
        }
        if (audioFrameReader.getSampleRate() != getSampleRate()) {
            throw new IOException("Sample rate of audio frame reader is different to the writer");
        }

        // Copies in chunks of 1024 frames, for example 2048 floats for stereo.
        int bufferSizeInFrames = 1024;
        float[] tmpBuffer = new float[bufferSizeInFrames * getChannelCount()];
        while (true) {
            int numFramesRead = audioFrameReader.readSomeInterleavedFloatFrames(tmpBuffer, bufferSizeInFrames);
            // The first read of 0 frames ends the copy.
            if (numFramesRead == 0) {
                break;
            }
            writeInterleavedAudioFrames(tmpBuffer, numFramesRead);
        }
        // Ends writing after a successful copy, so the writer cannot be reused.
        close();
    }

    /**
     * Writes numFrames interleaved audio frames from samples to the audio frame
     * writer.
     *
     * @param samples   contains the audio frames to write
     * @param numFrames the number of audio frames to write
     * @throws IOException Thrown on IO errors
     */
    public void writeInterleavedAudioFrames(float[] samples, int numFrames) throws IOException {
        writeInterleavedAudioFrames(samples, 0, numFrames);
    }

    /**
     * Writes numFrames interleaved audio frames from samples to the audio frame
     * writer.
     *
     * @param outputInterleaved contains the audio frames to write
     * @param offset            the index where outputInterleaved starts to read the
     *                          audio frame data
     * @param numFrames         the number of audio frames to write
     * @throws IOException Thrown on IO errors
     */
    public abstract void writeInterleavedAudioFrames(float[] outputInterleaved, int offset, int numFrames)
            throws IOException;

    /**
     * Completes writing to the file.
     *
     * @throws IOException Thrown on IO errors
     */
    public abstract void close() throws IOException;

    protected final int mSampleRate;

    protected final int mChannelCount;
}
