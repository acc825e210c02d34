package com.drarovan.base.vfs;

import java.io.IOException;

/**
 * Something whose contents can be opened for reading.
 */
public interface ReadOpenable {

    /**
     * Opens the contents for reading.
     *
     * @param options options for opening
     * @param cacheToken token passed on to the file system when opening
     */
    FileContents openForReading(ReadOpenOptions options, byte[] cacheToken) throws IOException;
}
