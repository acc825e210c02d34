package com.drarovan.samplefile;

import java.io.IOException;

/**
 * Exception thrown if an audio file contains audio data in a format that is
 * not directly supported.
 */
public class AudioFormatNotDirectlySupportedException extends IOException {

    /**
     * All four constructors mirror IOException's, so the message and cause behave as in the base
     * class.
     */
    public AudioFormatNotDirectlySupportedException() {
    }

    public AudioFormatNotDirectlySupportedException(String message, Throwable cause) {
        super(message, cause);
    }

    public AudioFormatNotDirectlySupportedException(String message) {
        super(message);
    }

    public AudioFormatNotDirectlySupportedException(Throwable cause) {
        super(cause);
    }

}
