/*
 * Describes an audio file by name, URL, length, content checksum and last-modified time. The three
 * methods that read the file's size, content or timestamp may throw IOException.
 * MULTI_PATH_SEPARATOR joins a container path and an entry path in the URLs that
 * MultiSampleWavFileSource builds and that WavFileSource.createFromPath splits.
 */
package com.drarovan.wavfilesource;

import java.io.IOException;

/**
 * The checksum is implemented in WavFileSource over its content stream, and each concrete subclass
 * supplies the other values.
 */
public abstract class AudioFileSource
{
    // -------------------------------------------------------------------------------------------------------

    public static String MULTI_PATH_SEPARATOR = "?";

    // -------------------------------------------------------------------------------------------------------

    public abstract String getName();

    // -------------------------------------------------------------------------------------------------------

    public abstract String getUrl();

    // -------------------------------------------------------------------------------------------------------

    public abstract long getFileLength() throws IOException;

    // -------------------------------------------------------------------------------------------------------

    public abstract byte[] getFileChecksum() throws IOException;

    // -------------------------------------------------------------------------------------------------------

    public abstract long getLastModifiedTime() throws IOException;

    // -------------------------------------------------------------------------------------------------------
}
