/*
 * Serves a file whose contents are already complete in the local cache, using a fingerprint
 * supplied by the caller. File info and input streams come directly from the cached file on disk.
 */
package com.drarovan.base.vfs.cache;

import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.VFSFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;
import java.util.EnumSet;

import static com.drarovan.projects.BaseVfsCacheProject.nick;

class LocallyCachedOpenState extends OpenState {
    public LocallyCachedOpenState(final DownloadCache downloadCache, final URI uRI, final VFSFile remoteFile, final File cachedContentsFile,
            final byte[] fingerprint)
    {
        super(downloadCache, uRI, remoteFile, cachedContentsFile, 1);
        // The cached file must already exist, because every stream and info call reads it
        // directly.
        assert nick (cachedContentsFile.isFile());
        assert nick (fingerprint != null);
        mFingerprint = fingerprint;
    }

    @Override
    public FileInfo getFileInfo(final EnumSet<FileInfoField> fieldsInterestedIn) {
        // The entry is always reported as a file, and only the length and last-modified time are
        // filled in, each only when asked for; both come from the cached copy, not the remote
        // file.
        final FileInfo fileInfo = new FileInfo();
        fileInfo.setIsFile(true);
        fileInfo.setIsDirectory(false);

        final File cachedContentsFile = getCachedContentsFile();
        if (fieldsInterestedIn.contains(FileInfoField.LENGTH)) {
            fileInfo.setLength(cachedContentsFile.length());
        }
        if (fieldsInterestedIn.contains(FileInfoField.LAST_MODIFIED_TIME)) {
            fileInfo.setLastModifiedTime(cachedContentsFile.lastModified());
        }

        return fileInfo;
    }

    @Override
    public byte[] getFingerprint() {
        return mFingerprint;
    }

    @Override
    protected InputStream createInputStreamImpl(final boolean shouldBuffer) throws FileNotFoundException {
        // Each call opens a new, independent stream on the cached file.
        InputStream inputStream = new FileInputStream(getCachedContentsFile());
        if (shouldBuffer) {
            inputStream = new BufferedInputStream(inputStream);
        }
        return inputStream;
    }

    private final byte[] mFingerprint;
}
