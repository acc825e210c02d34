/*
 * Wraps a file system that createFileSystem builds on demand, so it is only open while in use.
 * Each read-side operation calls beginOpenFileSystem, delegates to the open instance, then calls
 * endOpenFileSystem in a finally block. mOpenCount, guarded by mLock, counts operations in flight
 * plus streams handed out by openForReadingImpl that are not yet closed. With a zero keep-open
 * time the inner system closes as soon as that count reaches zero; otherwise a repeating timer
 * task closes it once it has been idle longer than the keep-open time. Closing also tells an
 * attached AutoOpeningAndClosingFileSystemCache to forget this instance.
 */
package com.drarovan.base.vfs;

import static com.drarovan.projects.BaseVfsCoreProject.LOG;
import static com.drarovan.projects.BaseVfsCoreProject.claes;
import static com.drarovan.projects.BaseVfsCoreProject.nick;

import com.drarovan.base.io.ClosedOrDiedDelegatingInputStream;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * File systems that extend this class will open lazily on the first operation, and then automatically
 * close back up when closed, or after a number of milliseconds.
 *
 */
public abstract class AutoOpeningAndClosingFileSystem extends AbstractReadOnlyFileSystem {

    /**
     * Shared by instances built with the int or no-arg constructors, and by
     * AutoOpeningAndClosingFileSystemCache for its cleanup task. Its thread is a daemon, so it
     * does not keep the process alive.
     */
    static final Timer DEFAULT_CLOSING_TIMER = new Timer(true);

    /**
     * Create a new file system that will be closed after the given number of milliseconds has elapsed.
     */
    public AutoOpeningAndClosingFileSystem(final Timer timer, final int timeToKeepOpenInMs) {
        // A null timer is allowed only with a zero keep-open time, because the timer is used only
        // when that time is positive (see beginOpenFileSystem); a negative time is rejected as
        // well.
        assert nick(timer == null ? (timeToKeepOpenInMs == 0) : true);
        assert nick(timeToKeepOpenInMs >= 0);
        mTimer = timer;
        mTimeToKeepOpenInMs = timeToKeepOpenInMs;
    }

    /**
     * Create a new file system that will be closed after the given number of milliseconds has elapsed
     */
    public AutoOpeningAndClosingFileSystem(final int timeToKeepOpenInMs) {
        this(DEFAULT_CLOSING_TIMER, timeToKeepOpenInMs);
    }

    /**
     * Keep-open time in milliseconds used by the no-arg constructor.
     */
    private static final int DEFAULT_CLOSE_TIMEOUT = 2000;

    /**
     * Create a new file system that will be closed 2 seconds after the last access
     */
    public AutoOpeningAndClosingFileSystem() {
        this(DEFAULT_CLOSE_TIMEOUT);
    }

    @Override
    public boolean canRead(final FilePath filePath) {
        // Reports every path readable without opening the inner file system; a missing path only
        // shows up when an operation runs.
        return true;
    }

    @Override
    public long getLastModifiedTime(final FilePath filePath) throws IOException {
        // beginOpenFileSystem runs before the try, so if opening fails the count was never raised
        // and endOpenFileSystem must not run; the other delegating methods follow the same
        // pattern.
        beginOpenFileSystem();
        assert nick(mOpenFileSystem != null);

        try {
            return mOpenFileSystem.getLastModifiedTime(filePath);
        } finally {
            endOpenFileSystem();
        }
    }

    @Override
    public void listChildren(final FilePath filePath, final Collection<String> childNames) throws IOException {
        beginOpenFileSystem();
        assert nick(mOpenFileSystem != null);

        try {
            mOpenFileSystem.listChildren(filePath, childNames);
        } finally {
            endOpenFileSystem();
        }
    }

    @Override
    protected boolean existsImpl(final FilePath filePath) {
        // A failure to open is reported as the path not existing rather than as an exception,
        // since this method cannot throw IOException; isFileImpl and isDirectoryImpl do the same.
        try {
            beginOpenFileSystem();
        } catch (final IOException e1) {
            return false;
        }
        assert nick(mOpenFileSystem != null);

        try {
            return mOpenFileSystem.exists(filePath);
        } finally {
            endOpenFileSystem();
        }
    }

    @Override
    protected void readFileInfoImpl(final FilePath filePath, final Set<FileInfoField> fileInfoFieldsRequested, final FileInfo fileInfoToPopulate) throws IOException {
        beginOpenFileSystem();
        assert nick(mOpenFileSystem != null);

        try {
            mOpenFileSystem.readFileInfo(filePath, fileInfoFieldsRequested, fileInfoToPopulate);
        } finally {
            endOpenFileSystem();
        }
    }

    @Override
    protected boolean isFileImpl(final FilePath filePath) {
        try {
            beginOpenFileSystem();
        } catch (final IOException e1) {
            return false;
        }
        assert nick(mOpenFileSystem != null);

        try {
            return mOpenFileSystem.isFile(filePath);
        } finally {
            endOpenFileSystem();
        }
    }

    @Override
    protected boolean isDirectoryImpl(final FilePath filePath) {
        try {
            beginOpenFileSystem();
        } catch (final IOException e1) {
            return false;
        }
        assert nick(mOpenFileSystem != null);

        try {
            return mOpenFileSystem.isDirectory(filePath);
        } finally {
            endOpenFileSystem();
        }
    }

    @Override
    protected long getFileLengthImpl(final FilePath filePath) throws IOException {
        beginOpenFileSystem();
        assert nick(mOpenFileSystem != null);

        try {
            return mOpenFileSystem.getFileLength(filePath);
        } finally {
            endOpenFileSystem();
        }
    }

    @Override
    protected FileContents openForReadingImpl(final FilePath filePath, final ReadOpenOptions readOpenOptions, final byte[] contentFingerprint) throws IOException {
        beginOpenFileSystem();

        assert nick(mOpenFileSystem != null);

        final FileContents fileContents;
        try {
            fileContents = mOpenFileSystem.openForReading(filePath, readOpenOptions, contentFingerprint);
        } catch (final IOException e) {
            // Only on failure is the count released here; on success it stays raised until the
            // wrapped stream below reports that it was closed or died.
            assert nick(mOpenCount > 0);
            endOpenFileSystem();
            throw e;
        }

        final InputStream openForReadingInputStream = fileContents.getInputStream();

        // The file system stays open until the returned stream is closed or dies
        final InputStream wrappedInputStream = new ClosedOrDiedDelegatingInputStream(openForReadingInputStream) {

            private final String mStackTrack;

            {
                mStackTrack = "Not debugging";
            }

            @Override
            protected void inputStreamClosedOrDied(final boolean closedByUser) {
                // Releases the count taken at the start of openForReadingImpl, so the inner file
                // system can close once no other work is pending.
                endOpenFileSystem();
            }
        };

        // The new FileContents carries over the file info, fingerprint and expiry time unchanged;
        // only the stream is replaced.
        return new FileContents(wrappedInputStream, fileContents.getFileInfo(), fileContents.getFingerprint(), fileContents.getExpiryTime());
    }

    @Override
    public byte[] getContents(final FilePath path) throws IOException {
        beginOpenFileSystem();
        assert nick(mOpenFileSystem != null);

        try {
            return mOpenFileSystem.getContents(path);
        } finally {
            endOpenFileSystem();
        }
    }


    private void beginOpenFileSystem() throws IOException {
        synchronized (mLock) {
            // Recorded on every access; timeoutElapsed measures idle time from here.
            mLastAccessTime = System.currentTimeMillis();

            // When the inner system has a backing file and nothing is using it, a change in that
            // file's modification time or length since opening closes the inner system, so it is
            // rebuilt below from the new file. While work is in flight the check is skipped, so
            // open streams keep their instance.
            if (mFileThatRepresentsRoot != null && mOpenCount == 0) {
                assert nick(mOpenFileSystem != null);
                if (mFileThatRepresentsRoot.lastModified() != mLastModifiedTimeOfFileThatRepresetsRootWhenLastOpened
                        || mFileThatRepresentsRoot.length() != mSizeOfFileThatRepresentsRootWhenLastOpened) {
                    closeFileSystem();
                    assert nick(mFileThatRepresentsRoot == null);
                }
            }

            if (mOpenFileSystem == null) {
                mOpenFileSystem = createFileSystem();
                final File fileThatRepresentsRootOfFileSystem = mOpenFileSystem.getFileThatRepresentsRootOfFileSystem();
                if (fileThatRepresentsRootOfFileSystem != null) {
                    mFileThatRepresentsRoot = fileThatRepresentsRootOfFileSystem;
                    // Snapshot of the backing file taken when it is opened, compared on later
                    // calls while the count is zero.
                    mLastModifiedTimeOfFileThatRepresetsRootWhenLastOpened = mFileThatRepresentsRoot.lastModified();
                    mSizeOfFileThatRepresentsRootWhenLastOpened = mFileThatRepresentsRoot.length();
                }

                assert nick(mOpenFileSystem != null);
                assert nick(mOpenFileSystem.mustBeClosed());
                assert nick(mOpenFileSystem.canListDirectoryContents() == canListDirectoryContents());

                // Any previous task is cancelled first, so at most one task per instance stays
                // scheduled. The task first fires after the keep-open time and then repeats at
                // that interval; with 2000 ms it runs at 2000, 4000 and 6000 ms after opening,
                // until it closes the file system.
                if (mTimeToKeepOpenInMs > 0) {
                    if (mCurrentTimerTask != null) {
                        mCurrentTimerTask.cancel();
                        mCurrentTimerTask = null;
                    }

                    mCurrentTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            timeoutElapsed();
                        }
                    };
                    mTimer.schedule(mCurrentTimerTask, mTimeToKeepOpenInMs, mTimeToKeepOpenInMs);
                }
            }
            assert nick(mOpenCount >= 0);
            mOpenCount += 1;
            assert nick(mOpenFileSystem != null);
        }
    }

    private void endOpenFileSystem() {
        synchronized (mLock) {
            assert nick(mOpenCount > 0);
            mOpenCount -= 1;

            // With no keep-open time there is no timer, so the inner system closes as soon as the
            // last user finishes, and the next operation reopens it.
            if (mTimeToKeepOpenInMs == 0 && mOpenCount == 0) {
                closeFileSystem();
            }
        }
    }

    /**
     * Runs on the timer thread and closes only when nothing holds the file system and the time
     * since the last access exceeds the keep-open time. With 2000 ms and a last access at 1500 ms,
     * the tick at 2000 ms sees 500 ms idle and waits, while the tick at 4000 ms sees 2500 ms and
     * closes.
     */
    private void timeoutElapsed() {
        assert nick(mTimeToKeepOpenInMs > 0);
        synchronized (mLock) {
            assert nick(mOpenFileSystem != null);
            if (mOpenCount == 0) {
                if (System.currentTimeMillis() - mLastAccessTime > mTimeToKeepOpenInMs) {
                    assert claes(mCurrentTimerTask != null);
                    if (mCurrentTimerTask != null) {
                        mCurrentTimerTask.cancel();
                    }
                    mCurrentTimerTask = null;
                    closeFileSystem();
                    assert nick(mOpenFileSystem == null);
                }
            }
        }
    }

    protected void closeFileSystem() {
        boolean closedFileSystem = false;
        synchronized (mLock) {
            if (mOpenFileSystem != null) {
                try {
                    // A failure to close is logged and the references are cleared anyway, so the
                    // next beginOpenFileSystem creates a fresh instance.
                    mOpenFileSystem.close();
                } catch (final IOException e) {
                    LOG.error(e);
                }
                mOpenFileSystem = null;
                mFileThatRepresentsRoot = null;
                closedFileSystem = true;
            }
        }

        // The cache is told after mLock is released, so mLock is not held while the cache locks
        // its map. Clearing mCache afterwards means the cache hears about this instance only once,
        // and a later getFileSystem for the same key builds a new instance.
        if (closedFileSystem) {
            if (mCache != null) {
                assert nick(mCacheKey != null);
                mCache.fileSystemClosed(this, mCacheKey);
                mCache = null;
                mCacheKey = null;
            }
        }
    }

    /**
     * Builds the unopened inner file system; it is called under mLock whenever no instance is
     * open. The result must need closing and must match this object's canListDirectoryContents.
     */
    protected abstract FileSystem createFileSystem() throws IOException;

    /**
     * Called by the cache right after it stores this instance; an instance may be attached to only
     * one cache and key.
     */
    void setCache(final AutoOpeningAndClosingFileSystemCache cache, final Object key) {
        assert nick(cache != null);
        assert nick(key != null);
        assert nick(mCache == null);
        assert nick(mCacheKey == null);
        mCache = cache;
        mCacheKey = key;
    }

    private final Object mLock = new Object();
    private FileSystem mOpenFileSystem;
    /**
     * Operations in progress plus streams from openForReadingImpl not yet closed;
     * beginOpenFileSystem, endOpenFileSystem and timeoutElapsed close the inner system only while
     * this is zero.
     */
    private int mOpenCount;
    private long mLastAccessTime;
    private final int mTimeToKeepOpenInMs;

    private final Timer mTimer;
    private TimerTask mCurrentTimerTask;
    private AutoOpeningAndClosingFileSystemCache mCache;
    private Object mCacheKey;

    /**
     * Backing file of the open inner system, or null when it has none or nothing is open; together
     * with the two fields below it detects changes to that file.
     */
    private File mFileThatRepresentsRoot;
    private long mSizeOfFileThatRepresentsRootWhenLastOpened;
    private long mLastModifiedTimeOfFileThatRepresetsRootWhenLastOpened;
    private static final boolean DEBUG_STREAMS_LEFT_OPEN = false;
    private List<InputStream> mDebugStreamsLeftOpen = new ArrayList<>(3);
}
