/*
 * Signals that audio sits inside a container file and cannot be read in place. It carries the
 * container file and the inner path so a caller can locate the entry.
 */
package com.drarovan.samplefile;

import java.io.File;
import java.io.IOException;

public class AudioWithinFileNeedsToBeExtractedFirstException extends IOException {

    public AudioWithinFileNeedsToBeExtractedFirstException(File file, String subPath, Throwable cause) {
        super("Audio file within file needs to be extracted first", cause);
        mFile = file;
        mSubPath = subPath;
    }

    /**
     * Leaves the cause null.
     */
    public AudioWithinFileNeedsToBeExtractedFirstException(File file, String subPath) {
        this(file, subPath, null);
    }

    public File getFile() {
        return mFile;
    }

    public String getSubPath() {
        return mSubPath;
    }

    private final File mFile;
    private final String mSubPath;
}
