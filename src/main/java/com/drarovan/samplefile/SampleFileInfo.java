package com.drarovan.samplefile;

import java.io.IOException;

/**
 * Read-only access to one audio file's format and contents. The float accessors count sample
 * frames and return interleaved channel values, while getByteData counts raw bytes. Every method
 * may throw IOException.
 */
public interface SampleFileInfo {
    long getLength() throws IOException;

    /**
     * @return the number of audio channels stored in this file
     * @throws IOException
     */
    int getChannelCount() throws IOException;

    /**
     * @return the bit depth of samples stored in this file
     * @throws IOException
     */
    int getBitdepth() throws IOException;

    /**
     * @return the sample rate in Hz used in this file
     * @throws IOException
     */
    int getSampleRate() throws IOException;

    /**
     * Provides interleaved float sample data for the requested range
     *
     * @param startSampleIndex The index of the first sample frame to get.
     * @param numSamplesToGet  The number of sample frames to get.
     * @return The sampled data
     * @throws IOException
     */
    float[] getSampleDataForRange(int startSampleIndex, int numSamplesToGet) throws IOException;

    /**
     * Get min, max and rms overview data of the requested sample range.
     *
     * @throws IOException
     */
    byte[] getMinMaxAndRmsOverviewDataForRange(int firstSample, int numSamples, int numBuckets) throws IOException;

    /**
     * Gets a copy of the raw data in the file
     *
     * @param offsetBytes The offset to start from in bytes
     * @param numBytes    The number of bytes to get
     * @return A byte array
     * @throws IOException
     */
    byte[] getByteData(int offsetBytes, int numBytes) throws IOException;
}
