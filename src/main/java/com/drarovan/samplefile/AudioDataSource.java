package com.drarovan.samplefile;

import java.io.IOException;

/**
 * Each opened reader belongs to the caller, who must close it.
 */
public interface AudioDataSource {
    /**
     * Opens the audio file for reading.
     * <p>
     * Remember to call close() once you are done reading from the audio frame reader!
     *
     * @return the audio frame reader for reading
     * @throws IOException Thrown on IO problems
     */
    AudioFrameReader openAudioDataSource() throws IOException;
}
