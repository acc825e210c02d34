package com.drarovan.base.vfs;

import com.drarovan.base.io.FileUtilities;

import java.io.File;
import java.io.IOException;

/**
 * An abstract interface for a mountable file, which just needs to support the core file contents operations (get length, get contents)
 */
public interface MountableFile
{
    long getLength() throws IOException;
    FileContents openForReading(ReadOpenOptions options, final byte[] cacheToken) throws IOException;
    /**
     * Null means the file has no local counterpart.
     */
    default File getFile() { return null; }
    long getLastModifiedTime() throws IOException;
    /**
     * Reads the whole file into memory with default read options and no cache token.
     */
    default byte[] getContents() throws IOException
    {
        return FileUtilities.readContents(openForReading(new ReadOpenOptions(), null).getInputStream());
    }

    /**
     * Return {@code true} if there is value in caching this file locally, e.g. if this file is remote.
     */
    default boolean makesSenseToCacheLocally()
    {
        return false;
    }

    /**
     * Returns false by default, meaning the object was not accepted.
     */
    default boolean register(Object object)
    {
        return false;
    }
}
