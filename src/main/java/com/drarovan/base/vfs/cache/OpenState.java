/*
 * Base for an open cache entry, holding its URI, remote file, cached contents file and an open
 * count. createInputStream wraps the stream that a subclass builds, so that closing the stream or
 * its dying calls decrementOpenCount. That call hands the entry back to DownloadCache, which
 * adjusts the count. Subclasses provide the fingerprint, file info and the raw stream.
 */
package com.drarovan.base.vfs.cache;

import com.drarovan.base.io.ClosedOrDiedDelegatingInputStream;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.EnumSet;

import static com.drarovan.projects.BaseVfsCacheProject.nick;

abstract class OpenState {
    public OpenState(final DownloadCache downloadCache, final URI uRI, final VFSFile remoteFile,
            final File cachedContentsFile, final int initialOpenCount)
    {
        assert nick (uRI != null);
        assert nick (remoteFile != null);
        // An entry starts with at least one open reference.
        assert nick (initialOpenCount > 0);

        mDownloadCache = downloadCache;
        mURI = uRI;
        mRemoteFile = remoteFile;
        mCachedContentsFile = cachedContentsFile;
        mOpenCount = initialOpenCount;
    }

    public DownloadCache getDownloadCache() {
        return mDownloadCache;
    }

    public URI getURI() {
        return mURI;
    }

    public VFSFile getRemoteFile() {
        return mRemoteFile;
    }

    public File getCachedContentsFile() {
        return mCachedContentsFile;
    }

    public abstract byte[] getFingerprint();

    public abstract FileInfo getFileInfo(EnumSet<FileInfoField> fieldsInterestedIn);

    public final InputStream createInputStream(final boolean shouldBuffer) throws IOException {
        // Streams may be created only while the entry is still open.
        assert nick (mOpenCount > 0);

        final InputStream inputStream = createInputStreamImpl(shouldBuffer);
        assert nick (inputStream != null);

        assert nick (mOpenCount >= 0);

        // Each returned stream gives up one open count exactly when it is closed or dies, whatever
        // the subclass stream is.
        final ClosedOrDiedDelegatingInputStream openCountRelinquishingStream = new ClosedOrDiedDelegatingInputStream(inputStream) {
            @Override
            protected void inputStreamClosedOrDied(final boolean wasClosed) {
                OpenState.this.decrementOpenCount();
            }
        };

        return openCountRelinquishingStream;
    }

    protected abstract InputStream createInputStreamImpl(boolean shouldBuffer) throws IOException;

    void decrementOpenCount() {
        mDownloadCache.decrementOpenCount(this);
    }

    final private DownloadCache mDownloadCache;

    /**
     * Package-private so that DownloadCache can change it; decrementOpenCount does not touch it
     * directly.
     */
    int mOpenCount;

    /**
     * Here it only checks that the count has reached zero; subclasses may override it.
     */
    protected void noLongerOpen() {
        assert nick (mOpenCount == 0);
    }

    final private URI mURI;
    final private VFSFile mRemoteFile;
    final private File mCachedContentsFile;
}
