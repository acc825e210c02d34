/*
 * Represents a WAV file stored as an entry inside a zip container on disk. Each call that needs
 * the entry opens its own ZipFile. getInputStrream hands ownership of that ZipFile to the returned
 * stream, while getFileLength closes it before returning. The URL joins the container path and the
 * entry path with MULTI_PATH_SEPARATOR, which lets WavFileSource.createFromPath rebuild an equal
 * source from the URL.
 */
package com.drarovan.wavfilesource;

import com.drarovan.base.io.FileUtilities;

import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class MultiSampleWavFileSource
extends WavFileSource
{
    // -------------------------------------------------------------------------------------------------------

    private final File mContainerFile; 
    /**
     * The entry name inside the container, passed unchanged to ZipFile.getEntry.
     */
    private final String mSubPath;

    // -------------------------------------------------------------------------------------------------------

    public MultiSampleWavFileSource(File containerFile, String subPath)
    {
        mContainerFile = containerFile;
        mSubPath = subPath;
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public String getName()
    {
        // Returns the entry's last path segment; for example, "kits/kick.wav" gives "kick.wav".
        return new File(mSubPath).getName();
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public InputStream getInputStrream() throws IOException
    {
        // A new ZipFile is opened on each call; closing the returned stream also closes it.
        ZipFile zipFile = new ZipFile(mContainerFile);
        try {
            // If this lookup or the stream opening throws, the catch below closes the zip before
            // rethrowing.
            ZipEntry entry = zipFile.getEntry(mSubPath);
            // The wrapper closes the entry stream first and then the zip in finally, so the zip is
            // released even if the entry stream fails to close.
            return new FilterInputStream(zipFile.getInputStream(entry)) {
                @Override
                public void close() throws IOException
                {
                    try {
                        super.close();
                    } finally {
                        zipFile.close();
                    }
                }
            };
        } catch (IOException | RuntimeException e) {
            // On failure nothing holds the ZipFile, so it is closed here to keep its file handle
            // from staying open.
            zipFile.close();
            throw e;
        }
    }

    // -------------------------------------------------------------------------------------------------------

    public File getContainer()
    {
        return mContainerFile;
    }

    // -------------------------------------------------------------------------------------------------------

    public String getSubPath()
    {
        return mSubPath;
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public long getFileLength() throws IOException
    {
        // Try-with-resources closes the zip once the size has been read.
        try (ZipFile zipFile = new ZipFile(mContainerFile)) {
            ZipEntry entry = zipFile.getEntry(mSubPath);
            // Returns the entry's uncompressed size as recorded in the zip, or -1 when that size
            // is unknown.
            return entry.getSize();
        }
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public long getLastModifiedTime()
    throws IOException
    {
        // Uses the container's timestamp, so changing any entry or the container itself changes
        // this value for every entry.
        return FileUtilities.getLastModifiedTime(mContainerFile);
    }

    // -------------------------------------------------------------------------------------------------------

    @Override
    public String getUrl()
    {
        // For example, container /lib/kit.zip and entry kick.wav give "/lib/kit.zip?kick.wav".
        return mContainerFile.getAbsolutePath() + MULTI_PATH_SEPARATOR + mSubPath;
    }

    // -------------------------------------------------------------------------------------------------------
}
