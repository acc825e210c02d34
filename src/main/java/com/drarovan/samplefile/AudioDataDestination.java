package com.drarovan.samplefile;

import java.io.IOException;

/**
 * A target that audio frames can be written to, matching the sample rate and channel count of its
 * source.
 */
public interface AudioDataDestination {
    /**
     * Opens the audio file for writing and closes it when done. Uses
     * openAudioDataDestination in its implementation.
     *
     * @param audioDataSource AudioDataSource that this method will read and copy
     *                        all samples out of
     * @throws IOException in case there's a problem reading or writing the file.
     */
    default void copyAudioDataFrom(AudioDataSource audioDataSource) throws IOException {
        // The reader opened here is owned by this method. It is closed in the finally block even
        // if copying throws.
        AudioFrameReader audioFrameReader = audioDataSource.openAudioDataSource();
        try {
            copyAudioDataFrom(audioFrameReader);
        } finally {
            audioFrameReader.close();
        }
    }

    /**
     * Opens the audio file for writing and closes it when done. Uses
     * openAudioDataDestination in its implementation.
     *
     * @param audioFrameReader Audio frame reader to copy all samples out of
     * @throws IOException in case there's a problem reading or writing the file.
     */
    default void copyAudioDataFrom(AudioFrameReader audioFrameReader) throws IOException {
        // The writer takes the reader's sample rate and channel count, so the writer's mismatch
        // checks pass. The reader itself is left open for the caller.
        var audioFrameWriter = openAudioDataDestination(audioFrameReader.getSampleRate(), audioFrameReader.getChannelCount());
        audioFrameWriter.copyAudioDataFrom(audioFrameReader);
    }

    /**
     * Opens an AudioFrameWriter to this destination for writing by calling
     * writeInterleavedAudioFrames() any number of times.
     *
     * @return the audio frame writer for writing
     * @throws IOException Thrown on IO problems
     */
    AudioFrameWriter openAudioDataDestination(int sampleRate, int channelCount) throws IOException;
}
