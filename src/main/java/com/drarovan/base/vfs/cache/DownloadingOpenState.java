/*
 * Serves a remote file's contents while they are still being copied into a local cache file. The
 * constructor opens that file for writing, appending when it continues a partial download, and
 * then starts a DownloadIntoCacheBackgroundTask. The package-private methods downloadedData,
 * successfullyDownloaded and errorDownloading update the shared download state under
 * mDownloadStateLock and wake every waiting reader. Each reader gets a DownloadingInputStream that
 * returns only bytes already counted as downloaded, and blocks on the lock once it has caught up.
 */
package com.drarovan.base.vfs.cache;

import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.VFSFile;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URI;
import java.util.EnumSet;

import static com.drarovan.projects.BaseVfsCacheProject.nick;

class DownloadingOpenState extends OpenState {
    public DownloadingOpenState(final DownloadCache downloadCache, final URI uri, final VFSFile remoteFile, final File cachedContentsFile,
            final File cacheTokenFile, final File partialDownloadCacheTokenFile, final FileContents remoteFileContents,
            final boolean isContinuingParitialDownload, final long partialDownloadAmount) throws IOException
    {
        super(downloadCache, uri, remoteFile, cachedContentsFile, 2);

        assert nick (uri != null);
        assert nick (remoteFile != null);
        assert nick (remoteFileContents != null);
        assert nick (remoteFileContents.getFingerprint() != null);
        assert nick (cacheTokenFile != null);

        // Continuing a partial download requires the partly written cache file to exist already,
        // because it is opened in append mode below.
        assert nick (isContinuingParitialDownload ? cachedContentsFile.isFile() : true);
        assert nick (partialDownloadCacheTokenFile.isFile());

        mRemoteFileContents = remoteFileContents;
        mRemoteContentsInput = remoteFileContents.getInputStream();
        mCacheTokenFile = cacheTokenFile;
        mPartialDownloadCacheTokenFile = partialDownloadCacheTokenFile;
        // When not continuing, the count stays at zero, which matches the truncated file that the
        // output stream creates.
        if (isContinuingParitialDownload) {
            mAmountDownloaded = partialDownloadAmount;
        }

        assert nick (mRemoteContentsInput != null);

        // The parent directories must exist before FileOutputStream can create the file; a failure
        // here is ignored and shows up as the IOException below.
        cachedContentsFile.getParentFile().mkdirs();

        try {
            mCachedContentsFileOutput = new FileOutputStream(cachedContentsFile, isContinuingParitialDownload);
        } catch (IOException exc) {
            // The error is recorded before rethrowing, so the state already holds it and any
            // stream created from this state throws it instead of waiting for data.
            errorDownloading(exc);
            throw exc;
        }

        // Started last, once the output stream exists; it is passed the current count as its
        // starting offset, for example 4096 when resuming after 4096 bytes.
        new DownloadIntoCacheBackgroundTask(this, mAmountDownloaded).start();
    }

    @Override
    public FileInfo getFileInfo(final EnumSet<FileInfoField> fieldsInterestedIn) {
        // The remote contents supply the info, so the requested fields are not consulted.
        return mRemoteFileContents.getFileInfo();
    }

    @Override
    public byte[] getFingerprint() {
        return mRemoteFileContents.getFingerprint();
    }

    @Override
    protected InputStream createInputStreamImpl(final boolean shouldBuffer) throws IOException {
        final FileInputStream cachedFileInput = new FileInputStream(getCachedContentsFile());

        // A finished download is read as a plain file, a failed one throws its recorded error, and
        // only a download still in progress needs the waiting stream.
        synchronized (mDownloadStateLock) {
            if (mHasSuccessfullyDownloaded) {
                assert nick (mDownloadError == null);
                return shouldBuffer ? new BufferedInputStream(cachedFileInput) : cachedFileInput;
            } else if (mDownloadError != null) {
                assert nick (!mHasSuccessfullyDownloaded);
                throw mDownloadError;
            }
        }

        return new DownloadingInputStream(cachedFileInput);
    }

    /**
     * Reads the cache file in step with the download, never reading past mAmountDownloaded, so it
     * never sees bytes that have not been written yet.
     */
    private final class DownloadingInputStream extends InputStream {
        public DownloadingInputStream(final FileInputStream cachedFileInput) {
            mCachedFileInput = cachedFileInput;
        }

        @Override
        public int read() throws IOException {
            final int amountRead = read(mSingleByteBuffer, 0, 1);
            if (amountRead == -1) {
                return -1;
            }
            // Masking gives 0 to 255, so a 0xFF byte is not mistaken for the -1 end-of-stream
            // value.
            final int b = mSingleByteBuffer[0] & 0xFF;
            assert nick (b >= 0);
            return b;
        }

        @Override
        public int read(final byte[] b, final int off, final int len) throws IOException {
            while (true) {
                final int lengthToRead;
                final boolean isEndOfStream;

                synchronized (mDownloadStateLock) {
                    if (mDownloadError != null) {
                        throw mDownloadError;
                    }
                    assert nick (mAmountRead <= mAmountDownloaded);
                    // Caps the read at what is already downloaded: with mAmountRead 100,
                    // mAmountDownloaded 150 and len 80, lengthToRead is 50.
                    if (mAmountRead + len <= mAmountDownloaded) {
                        lengthToRead = len;
                    } else {
                        lengthToRead = (int)Math.min(len, mAmountDownloaded - mAmountRead);
                    }
                    // Nothing left to read means end of stream only after success; otherwise it
                    // means the reader must wait for more data.
                    isEndOfStream = lengthToRead == 0 && mHasSuccessfullyDownloaded;
                }

                assert nick (lengthToRead >= 0);

                if (isEndOfStream) {
                    try {
                        mCachedFileInput.close();
                    } catch (IOException exc) {
                    }
                    return -1;
                }

                if (lengthToRead > 0) {
                    final int amountRead = mCachedFileInput.read(b, off, lengthToRead);

                    // Should never happen because we just checked that that much data was
                    // downloaded.
                    assert nick (amountRead != -1);
                    assert nick (amountRead > 0);

                    // mAmountRead belongs to this stream alone, so it is updated outside the lock.
                    mAmountRead += amountRead;
                    return amountRead;
                }

                assert nick (lengthToRead == 0);

                synchronized (mDownloadStateLock) {
                    try {
                        // The condition is checked again under the lock because the download may
                        // have progressed or ended since the first check, and waiting then could
                        // miss the notification. After a wake-up or an interrupt, the loop starts
                        // over.
                        if (mDownloadError == null && !mHasSuccessfullyDownloaded && mAmountRead >= mAmountDownloaded) {
                            mDownloadStateLock.wait();
                        }
                    } catch (InterruptedException exc) {
                        // No risk really.
                        // TODO: Is there a better way to handle this?
                    }
                }
            }
        }

        @Override
        public void close() {
            try {
                mCachedFileInput.close();
            } catch (IOException exc) {
                // Too bad...we already know what we've got and what error it is, and
                //  don't need any info from the stream to do that.
            }
        }

        private final FileInputStream mCachedFileInput;
        private int mAmountRead;
        private final byte[] mSingleByteBuffer = new byte[1];
    }

    final FileContents mRemoteFileContents;
    final InputStream mRemoteContentsInput;
    final OutputStream mCachedContentsFileOutput;

    /**
     * Records the download's failure; it may be set only once and never after success. Waking all
     * readers makes each one throw the error on its next pass.
     */
    void errorDownloading(final IOException ioExc) {
        assert nick (ioExc != null);
        synchronized (mDownloadStateLock) {
            assert nick (mDownloadError == null);
            assert nick (!mHasSuccessfullyDownloaded);
            mDownloadError = ioExc;
            mDownloadStateLock.notifyAll();
        }
    }

    /**
     * Adds newly written bytes to the count and wakes readers waiting for them.
     */
    void downloadedData(final int amount) {
        assert nick (amount > 0);

        synchronized (mDownloadStateLock) {
            mAmountDownloaded += amount;
            mDownloadStateLock.notifyAll();
        }
    }

    /**
     * The fingerprint is written to the cache token file and the partial-download token is deleted
     * before the success flag is set. If writing fails, the token file is deleted, so no
     * incomplete token is left behind, and the download is still treated as successful.
     */
    void successfullyDownloaded() {
        assert nick (mCacheTokenFile != null);
        assert nick (mRemoteFileContents.getFingerprint() != null);

        mCacheTokenFile.getParentFile().mkdirs();

        try {
            FileUtilities.writeContents(mCacheTokenFile, mRemoteFileContents.getFingerprint());
            mPartialDownloadCacheTokenFile.delete();
        } catch (IOException exc) {
            // The contents were properly dowloaded, any we just couldn't properly save off
            //  the cache info...kind of too bad but we can still keep on going.
            // TODO: Should probably log the exception somehow
            mCacheTokenFile.delete();
        }

        synchronized (mDownloadStateLock) {
            assert nick (mDownloadError == null);
            assert nick (!mHasSuccessfullyDownloaded);
            mHasSuccessfullyDownloaded = true;
            mDownloadStateLock.notifyAll();
        }
    }

    /**
     * Guards mAmountDownloaded, mHasSuccessfullyDownloaded and mDownloadError; each change to them
     * notifies all waiters.
     */
    private final Object mDownloadStateLock = new Object();
    private long mAmountDownloaded;
    private boolean mHasSuccessfullyDownloaded;
    private IOException mDownloadError;

    private final File mCacheTokenFile;
    private final File mPartialDownloadCacheTokenFile;
}
