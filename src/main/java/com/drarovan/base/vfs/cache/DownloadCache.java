/*
 * Serves remote files from a local cache directory, downloading them or checking them again as
 * needed. openForReading finds or creates one shared open state per URI while holding the cache's
 * lock. openState chooses between a fresh cached copy, a copy checked again with its stored
 * fingerprint, a resumed partial download and a full download, and registers a
 * LocallyCachedOpenState or a DownloadingOpenState. Each reader holds one count on the open state,
 * and decrementOpenCount removes the state from the map when the last reader is gone. The cache
 * file names come from a SHA-1 hash of the URI.
 */
package com.drarovan.base.vfs.cache;

import com.drarovan.base.background_task.BackgroundTaskManager;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.vfs.CannotResumePartialCachedDownloadException;
import com.drarovan.base.vfs.FileContents;
import com.drarovan.base.vfs.FileInfo;
import com.drarovan.base.vfs.FileInfoField;
import com.drarovan.base.vfs.ReadOpenOptions;
import com.drarovan.base.vfs.VFSFile;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import static com.drarovan.projects.BaseVfsCacheProject.nick;

/**
 * Keeps local copies of remote files in a directory. Each URI has a contents file, a token file
 * holding the fingerprint of a complete download, and, while a download is incomplete, a partial
 * token file holding the fingerprint of the download in progress. Open files are tracked by URI so
 * that all readers of one URI share one open state.
 *
 * <p>This program installs no default cache, so getDefault() returns null and file systems are
 * used without a cache.
 */
public class DownloadCache {

    public static DownloadCache getDefault() {
        return sDefault;
    }

    public DownloadCache(final File cacheDirectory, final BackgroundTaskManager backgroundTaskManager,
            final Executor downloadExecutor) {
        mCacheDirectory = cacheDirectory;
        mBackgroundTaskManager = backgroundTaskManager;
        mDownloadExecutor = downloadExecutor;
    }

    public BackgroundTaskManager getBackgroundTaskManager() {
        return mBackgroundTaskManager;
    }

    public Executor getDownloadExecutor() {
        return mDownloadExecutor;
    }

    /**
     * Info about the complete cached copy of the URI, or null if there is none.
     */
    public FileInfo getLocallyCachedFileInfo(final URI uri, final Set<FileInfoField> requiredFields) {
        final File contentsFile = getCacheFile(uri, CONTENTS_SUFFIX);
        // Both the token file and the contents file must exist; contents with only a partial token
        // belong to an unfinished download and are not reported.
        if (!getCacheFile(uri, TOKEN_SUFFIX).isFile() || !contentsFile.isFile()) {
            return null;
        }
        final FileInfo fileInfo = new FileInfo();
        fileInfo.setIsFile(true);
        fileInfo.setIsDirectory(false);
        // Only the requested fields are filled in; the others stay as a new FileInfo leaves them.
        if (requiredFields.contains(FileInfoField.LENGTH)) {
            fileInfo.setLength(contentsFile.length());
        }
        if (requiredFields.contains(FileInfoField.LAST_MODIFIED_TIME)) {
            fileInfo.setLastModifiedTime(contentsFile.lastModified());
        }
        return fileInfo;
    }

    /**
     * Opens the URI through the cache. A complete copy younger than acceptableCacheTime is used as
     * it is; an older one is checked against the remote file with its fingerprint. Returns null when
     * the caller's fingerprint equals the current one (the contents have not changed).
     */
    public FileContents openForReading(final URI uri, final VFSFile remoteFile, final ReadOpenOptions options,
            final byte[] fingerprint, final long acceptableCacheTime) throws IOException {
        OpenState openState;
        // The lock is held across openState, so two readers of one URI cannot both create a state;
        // the second reader finds the first one's state in the map and shares it.
        synchronized (this) {
            openState = mOpenStates.get(uri);
            if (openState != null) {
                // Each opener adds one count, which it gives back later through
                // decrementOpenCount.
                ++openState.mOpenCount;
            }
            else {
                // On success, openState has already registered the new state with a count for this
                // caller, so the state is read back from the map below.
                final FileContents uncachedContents = openState(uri, remoteFile, options, acceptableCacheTime);
                if (uncachedContents != null) {
                    // The remote file gave no fingerprint, so it cannot be cached.
                    return uncachedContents;
                }
                openState = mOpenStates.get(uri);
            }
        }

        // A matching fingerprint means the caller already holds these contents, so the count taken
        // above is given back at once and null means not modified.
        if (fingerprint != null && Arrays.equals(fingerprint, openState.getFingerprint())) {
            decrementOpenCount(openState);
            return null;
        }

        // Each reader gets its own stream from the shared state, and the caller's offset is
        // applied here by skipping bytes on that stream.
        final InputStream inputStream = openState.createInputStream(options.shouldBuffer());
        if (options.getOffset() > 0) {
            FileUtilities.skipBytes(inputStream, options.getOffset());
        }
        // The info covers only the fields the caller asked for, and the fingerprint is handed out
        // only on request.
        return new FileContents(inputStream, openState.getFileInfo(options.getFieldsInterestedIn()),
                options.wantsFingerprint() ? openState.getFingerprint() : null);
    }

    /**
     * Creates the open state of the URI and registers it with an open count for the caller. Returns
     * the remote contents instead when they cannot be cached.
     */
    private FileContents openState(final URI uri, final VFSFile remoteFile, final ReadOpenOptions options,
            final long acceptableCacheTime) throws IOException {
        final File contentsFile = getCacheFile(uri, CONTENTS_SUFFIX);
        final File tokenFile = getCacheFile(uri, TOKEN_SUFFIX);
        final File partialTokenFile = getCacheFile(uri, PARTIAL_TOKEN_SUFFIX);

        // The options are cloned so that changes to the offset and the fingerprint flag do not
        // reach the caller's options; the cache needs the remote file from offset 0, with its
        // fingerprint and length.
        final ReadOpenOptions remoteOptions = options.clone();
        remoteOptions.setOffset(0);
        remoteOptions.setWantsFingerprint(true);
        remoteOptions.getFieldsInterestedIn().add(FileInfoField.LENGTH);

        FileContents remoteContents = null;
        boolean isContinuingPartialDownload = false;

        if (tokenFile.isFile() && contentsFile.isFile()) {
            final byte[] cachedFingerprint = FileUtilities.readContents(tokenFile);
            // The age is counted in milliseconds from the token's modification time: with
            // acceptableCacheTime at 300000, a token touched 10 minutes ago makes the cache check
            // the remote file again.
            if (System.currentTimeMillis() - tokenFile.lastModified() > acceptableCacheTime) {
                remoteContents = remoteFile.openForReading(remoteOptions, cachedFingerprint);
                if (remoteContents == null) {
                    // Not modified: the cached copy is good for another acceptable cache time.
                    tokenFile.setLastModified(System.currentTimeMillis());
                }
            }
            if (remoteContents == null) {
                register(new LocallyCachedOpenState(this, uri, remoteFile, contentsFile, cachedFingerprint));
                return null;
            }
            // The remote file has changed; deleting the token marks the cached contents as
            // incomplete before the new download replaces them.
            tokenFile.delete();
        }
        else if (partialTokenFile.isFile() && contentsFile.isFile() && contentsFile.length() > 0) {
            // Resume after the bytes already on disk, so with 4096 bytes cached the request starts
            // at offset 4096 and carries the fingerprint of the unfinished download. A null result
            // or a CannotResumePartialCachedDownloadException leads to a full download below.
            remoteOptions.setOffset(contentsFile.length());
            try {
                remoteContents = remoteFile.openForReading(remoteOptions, FileUtilities.readContents(partialTokenFile));
                isContinuingPartialDownload = remoteContents != null;
            }
            catch (final CannotResumePartialCachedDownloadException e) {
                remoteContents = null;
            }
            // The offset is reset so that a full download below starts at the beginning.
            remoteOptions.setOffset(0);
        }

        if (remoteContents == null) {
            remoteContents = remoteFile.openForReading(remoteOptions, null);
        }
        // Without a fingerprint the copy could never be checked later, so the remote contents go
        // straight to the caller and nothing is registered.
        if (remoteContents.getFingerprint() == null) {
            return remoteContents;
        }

        // A resumed download keeps its existing partial token; a new download records the
        // fingerprint it started with, so that a later run can resume it.
        if (!isContinuingPartialDownload) {
            FileUtilities.writeContents(partialTokenFile, remoteContents.getFingerprint());
        }
        // The last argument is the number of bytes already on disk, which is zero for a fresh
        // download.
        register(new DownloadingOpenState(this, uri, remoteFile, contentsFile, tokenFile, partialTokenFile, remoteContents,
                isContinuingPartialDownload, isContinuingPartialDownload ? contentsFile.length() : 0));
        return null;
    }

    private synchronized void register(final OpenState openState) {
        // There is at most one open state per URI; it is registered only from openState, which
        // runs under the cache's lock after the map lookup found nothing.
        assert nick(!mOpenStates.containsKey(openState.getURI()));
        mOpenStates.put(openState.getURI(), openState);
    }

    /**
     * When the count reaches zero, the state leaves the map before noLongerOpen is called, so the
     * next open builds a new state.
     */
    synchronized void decrementOpenCount(final OpenState openState) {
        assert nick(openState.mOpenCount > 0);
        --openState.mOpenCount;
        if (openState.mOpenCount == 0) {
            mOpenStates.remove(openState.getURI());
            openState.noLongerOpen();
        }
    }

    private File getCacheFile(final URI uri, final String suffix) {
        try {
            // The name is the 40 hex digits of the SHA-1 of the URI text plus a suffix, so the
            // three files of one URI share a stem and any URI maps to a valid file name.
            final byte[] digest = MessageDigest.getInstance("SHA-1").digest(uri.toString().getBytes(StandardCharsets.UTF_8));
            final StringBuilder name = new StringBuilder();
            for (final byte b : digest) {
                name.append(String.format("%02x", b & 0xff));
            }
            return new File(mCacheDirectory, name + suffix);
        }
        catch (final NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected.
            throw new IllegalStateException(e);
        }
    }

    private static final String CONTENTS_SUFFIX = ".contents";
    private static final String TOKEN_SUFFIX = ".token";
    private static final String PARTIAL_TOKEN_SUFFIX = ".partial";

    private static DownloadCache sDefault;

    private final File mCacheDirectory;
    private final BackgroundTaskManager mBackgroundTaskManager;
    private final Executor mDownloadExecutor;
    /**
     * Open states by URI, guarded by this cache's lock.
     */
    private final Map<URI, OpenState> mOpenStates = new HashMap<>();
}
