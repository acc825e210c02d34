package com.drarovan.base.vfs.cache;

import com.drarovan.base.vfs.FilePath;

/**
 * Tools can register these within a {@link com.drarovan.base.vfs.FileSystem} -- the
 * {@link DownloadCachingFileSystem} makes use of these.
 *
 */
public interface AcceptableCacheTimeProvider {
    /**
     * @param fileRelativeToRegistrationPoint path within the file system
     *      within which registration has occurred.
     * @return milliseconds that is acceptable for a cache entry to be used, as opposed to
     *      a fresh file reading.
     */
    public long getAcceptableCacheTimeMillis(FilePath fileRelativeToRegistrationPoint);
}
