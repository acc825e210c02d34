/*
 * Polls individually registered files on one background thread and tells each listener whether its
 * file exists, is missing or is changing. The registration list, the listener lists and the thread
 * reference are shared under mMutex. The thread is started on the first addFileToWatch and is
 * woken by adds, by checkFilesNow and by stop; otherwise it sleeps 50 ms between passes. Each pass
 * reads a file's length and last modified time outside the lock, then feeds the result to every
 * listener's own state machine. A change is reported once, and the file is reported as existing
 * again after it has stayed unchanged for more than 1000 ms. Listener callbacks run on the watcher
 * thread.
 */
package com.drarovan.base.file_notification;

import com.drarovan.base.io.FileLengthAndLastModifiedTime;

import static com.drarovan.projects.BaseFileNotificationProject.nick;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class IndividualFilesWatcher {
    private static final IndividualFilesWatcher INSTANCE = new IndividualFilesWatcher();

    public static IndividualFilesWatcher getInstance() {
        return INSTANCE;
    }

    private IndividualFilesWatcher() {
    }

    /**
     * Only called from addFileToWatch while mMutex is held. It clears mShouldStop so a watcher
     * that was stopped earlier can run again.
     */
    private void start() {
        assert nick(mWatcherThread == null);
        mShouldStop = false;
        mWatcherThread = new Thread(this::run, "IndividualFilesWatcher");
        mWatcherThread.start();
    }

    /**
     * Clears the thread reference under the lock and wakes the thread so it leaves its wait early,
     * then joins it. Registered files are kept, so the next addFileToWatch starts a new thread
     * that continues polling them with their existing states.
     */
    public void stop() {
        assert nick(mWatcherThread != null);
        mShouldStop = true;
        final Thread watcherThread = mWatcherThread;
        if (watcherThread == null) {
            return;
        }
        synchronized (mMutex) {
            mWatcherThread = null;
            mMutex.notifyAll();
        }
        try {
            watcherThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the watcher thread's current wait so the next pass starts at once instead of after the
     * rest of the 50 ms.
     */
    public void checkFilesNow() {
        synchronized (mMutex) {
            mMutex.notifyAll();
        }
    }

    public enum ListenerNotificationState {
        // The listener has not been notified about the file yet.
        NOT_NOTIFIED,
        // The status of the file was checked and .fileExists() was called last time.
        EXISTS,
        // The status of the file was checked and .fileMissing() was called last time.
        MISSING,
        // The file was found to be changing; it is reported as existing again once it stays unchanged for long enough.
        BEING_MODIFIED
    }

    public void addFileToWatch(final File file, final IndividualFilesListener listener) {
        addFileToWatch(file, listener, ListenerNotificationState.NOT_NOTIFIED);
    }

    /**
     * initialState lets the caller skip notifications it does not need. With EXISTS, the first
     * check of a present file only records its length and time, without any callback. With
     * MISSING, a present file moves to BEING_MODIFIED without a callback, and fileExists fires
     * only after the file has been stable for more than 1000 ms.
     */
    public void addFileToWatch(final File file, final IndividualFilesListener listener, final ListenerNotificationState initialState) {
        assert nick(file != null);
        assert nick(listener != null);
        assert nick(initialState != null);
        synchronized (mMutex) {
            if (mWatcherThread == null) {
                start();
            }
            // Files are matched with File.equals. A second listener on the same file is added to
            // the existing entry but keeps its own state.
            FileBeingWatched fileBeingWatched = getFileBeingWatched(file);
            if (fileBeingWatched == null) {
                fileBeingWatched = new FileBeingWatched(file, listener, initialState);
                mFilesToWatch.add(fileBeingWatched);
            } else {
                assert nick(!fileBeingWatched.mListeners.stream().anyMatch(l -> l.mListener == listener));
                fileBeingWatched.mListeners.add(new ListenerAndState(listener, initialState));
            }
            // Wakes the thread so the new file or listener is checked right away.
            mMutex.notifyAll();
        }
    }

    /**
     * Removes every registration of this listener, compared by identity, for the file. The file
     * entry is dropped when no listeners remain, so no entry in mFilesToWatch ever has an empty
     * listener list. The thread keeps running even when nothing is left to watch.
     */
    public void removeFileToWatch(final File file, final IndividualFilesListener listener) {
        synchronized (mMutex) {
            final FileBeingWatched fileBeingWatched = getFileBeingWatched(file);
            assert nick(fileBeingWatched != null);
            if (fileBeingWatched == null) {
                return;
            }
            assert nick(fileBeingWatched.mListeners.stream().anyMatch(l -> l.mListener == listener));
            fileBeingWatched.mListeners.removeIf(l -> l.mListener == listener);
            if (fileBeingWatched.mListeners.isEmpty()) {
                mFilesToWatch.remove(fileBeingWatched);
            }
        }
    }

    /**
     * Linear search; returns null when the file is not registered.
     */
    private FileBeingWatched getFileBeingWatched(final File file) {
        for (final FileBeingWatched f : mFilesToWatch) {
            if (f.mFile.equals(file)) {
                return f;
            }
        }
        return null;
    }

    /**
     * Runs until stop sets mShouldStop. One reused list holds the snapshot for each pass.
     */
    private void run() {
        final List<FileBeingWatched> filesBeingWatched = new ArrayList<>();
        while (!mShouldStop) {
            assert nick(filesBeingWatched.isEmpty());
            synchronized (mMutex) {
                // Copying under the lock lets file I/O and callbacks run without holding mMutex,
                // so add and remove calls are not blocked by slow disks or listeners.
                filesBeingWatched.clear();
                filesBeingWatched.addAll(mFilesToWatch);
            }
            for (final FileBeingWatched f : filesBeingWatched) {
                final File file = f.mFile;
                FileLengthAndLastModifiedTime fileLengthAndLastModifiedTime = null;
                try {
                    // An IOException leaves the value null, which the listeners treat as a missing
                    // file.
                    fileLengthAndLastModifiedTime = FileLengthAndLastModifiedTime.read(file);
                } catch (IOException exception) {
                }
                final ListenerAndState[] listeners;
                synchronized (mMutex) {
                    // The listener array is copied under the lock. A listener removed after this
                    // copy can still receive one notification in the current pass.
                    listeners = f.mListeners.toArray(new ListenerAndState[f.mListeners.size()]);
                }
                // One timestamp per file is shared by all of its listeners.
                final long currentTimeMillis = System.currentTimeMillis();
                for (final ListenerAndState listener : listeners) {
                    listener.notify(file, fileLengthAndLastModifiedTime, currentTimeMillis);
                }
            }
            filesBeingWatched.clear();
            synchronized (mMutex) {
                try {
                    // Waits at most POLL_DELAY_MS. An interrupt is ignored, and the loop checks
                    // mShouldStop again.
                    mMutex.wait(POLL_DELAY_MS);
                } catch (InterruptedException e) {
                }
            }
        }
    }

    /**
     * The per-listener state machine. Each listener on the same file tracks its own state and last
     * seen snapshot.
     */
    private static class ListenerAndState {
        private final IndividualFilesListener mListener;
        private ListenerNotificationState mState;
        public ListenerAndState(final IndividualFilesListener listener, final ListenerNotificationState state) {
            mListener = listener;
            mState = state;
        }
        private long mLastNotifiedTime = 0l;
        /**
         * Sequence for a file that appears while in MISSING state: the first sighting goes to
         * BEING_MODIFIED silently; a changed snapshot resets the timer; an unchanged snapshot that
         * is more than 1000 ms old fires fileExists.
         */
        public void notify(final File file,
                           final FileLengthAndLastModifiedTime fileLengthAndLastModifiedTime,
                           final long currentTimeMillis) {
            if (fileLengthAndLastModifiedTime == null) {
                // The file is missing!
                mLastNotifiedFileLengthAndLastModifiedTime = null;
                if (mState != ListenerNotificationState.MISSING) {
                    mState = ListenerNotificationState.MISSING;
                    mListener.fileMissing(file);
                }
                return;
            }
            assert nick(fileLengthAndLastModifiedTime != null);
            if (mLastNotifiedFileLengthAndLastModifiedTime == null) {
                // We either determined before that the file was missing, or this is the first time we check the file.
                // A file that was missing is treated as being modified until it stays unchanged for long enough.
                mLastNotifiedTime = currentTimeMillis;
                // Recording the first snapshot starts the stability timer for the later
                // comparisons.
                mLastNotifiedFileLengthAndLastModifiedTime = fileLengthAndLastModifiedTime;
                if (mState == ListenerNotificationState.NOT_NOTIFIED) {
                    mState = ListenerNotificationState.EXISTS;
                    mListener.fileExists(file);
                } else if (mState == ListenerNotificationState.MISSING) {
                    mState = ListenerNotificationState.BEING_MODIFIED;
                }
                return;
            }

            assert nick(mState == ListenerNotificationState.EXISTS || mState == ListenerNotificationState.BEING_MODIFIED);
            assert nick(mLastNotifiedTime != 0l);
            assert nick(mLastNotifiedFileLengthAndLastModifiedTime != null);
            // Equality covers both length and last modified time, so a change in either one counts
            // as a modification.
            if (!mLastNotifiedFileLengthAndLastModifiedTime.equals(fileLengthAndLastModifiedTime)) {
                // The file has been modified, but not for long enough. Keep the 'timer' until it seems to be stopped.
                mLastNotifiedTime = currentTimeMillis;
                mLastNotifiedFileLengthAndLastModifiedTime = fileLengthAndLastModifiedTime;
                if (mState != ListenerNotificationState.BEING_MODIFIED) {
                    mState = ListenerNotificationState.BEING_MODIFIED;
                    // fileIsBeingModified fires only on entering BEING_MODIFIED; further changes
                    // just restart the timer.
                    mListener.fileIsBeingModified(file);
                }
                return;
            }
            // The file has not been modified since the last time we were called. Has it been stable for long enough though?
            assert nick(mLastNotifiedFileLengthAndLastModifiedTime.equals(fileLengthAndLastModifiedTime));
            // Example: the last change is seen at t = 0 and the file is polled every 50 ms. At t =
            // 1000 the difference is not greater than 1000, so the first fileExists comes at about
            // t = 1050.
            if (mState == ListenerNotificationState.BEING_MODIFIED //
                    && (currentTimeMillis - mLastNotifiedTime) > DELAY_AFTER_NOTICING_MODIFICATION_TO_EXISTS) {
                mLastNotifiedTime = currentTimeMillis;
                mLastNotifiedFileLengthAndLastModifiedTime = fileLengthAndLastModifiedTime;
                mState = ListenerNotificationState.EXISTS;
                mListener.fileExists(file);
            }

        }
        /**
         * Null when the file has not been checked yet or was found missing at the last check.
         */
        private FileLengthAndLastModifiedTime mLastNotifiedFileLengthAndLastModifiedTime;
    }
    /**
     * One entry per distinct File, holding every listener registered for it.
     */
    private static class FileBeingWatched {
        final private File mFile;

        public FileBeingWatched(final File file,
                                final IndividualFilesListener listener,
                                final ListenerNotificationState state) {
            mFile = file;
            mListeners.add(new ListenerAndState(listener, state));
        }
        final private List<ListenerAndState> mListeners = new ArrayList<>(1);
    }
    final private List<FileBeingWatched> mFilesToWatch = new ArrayList<>();
    /**
     * Written by stop and read by the watcher thread at the top of each pass.
     */
    private boolean mShouldStop;

    /**
     * Guards mFilesToWatch, each entry's mListeners and mWatcherThread, and is also the object the
     * watcher thread waits on.
     */
    private final Object mMutex = new Object();
    private Thread mWatcherThread;
    private static final int POLL_DELAY_MS = 50;
    /**
     * In milliseconds; a file must stay unchanged for longer than this before it leaves
     * BEING_MODIFIED.
     */
    private static final int DELAY_AFTER_NOTICING_MODIFICATION_TO_EXISTS = 1000;
}
