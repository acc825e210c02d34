package com.drarovan.base.vfs;

import static com.drarovan.projects.BaseVfsCoreProject.nick;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TimerTask;

/**
 * Use this when there should only ever be one instance of an {@link AutoOpeningAndClosingFileSystem}.
 *
 * @param <KeyType> the type of key to use
 *
 *
 */
public abstract class AutoOpeningAndClosingFileSystemCache<KeyType> {

    protected AutoOpeningAndClosingFileSystemCache() {

        // Each cache instance adds its own task to the shared timer, running every 5000 ms. The
        // task is never cancelled.
        AutoOpeningAndClosingFileSystem.DEFAULT_CLOSING_TIMER.schedule(new TimerTask() {
            @Override
            public void run() {
                cleanupCache();
            }
        }, 5000, 5000);
    }

    private void cleanupCache() {
        // Entries are held weakly, so only those whose file system has been garbage collected are
        // removed here.
        synchronized (mCache) {
            final Iterator<Map.Entry<KeyType, WeakReference<AutoOpeningAndClosingFileSystem>>> iterator = mCache.entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry<KeyType, WeakReference<AutoOpeningAndClosingFileSystem>> entry = iterator.next();
                final WeakReference<AutoOpeningAndClosingFileSystem> ref = entry.getValue();
                assert nick(ref != null);
                final AutoOpeningAndClosingFileSystem fileSystem = ref.get();
                if (fileSystem == null) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Gets a file system with the given key. If an existing one already exists it will be used.
     */
    public AutoOpeningAndClosingFileSystem getFileSystem(final KeyType key) {
        assert nick(key != null);
        synchronized (mCache) {
            final WeakReference<AutoOpeningAndClosingFileSystem> ref = mCache.get(key);
            AutoOpeningAndClosingFileSystem fileSystem = null;
            if (ref != null) {
                fileSystem = ref.get();
            }

            // A missing entry and a collected instance are handled alike: a new file system
            // replaces the entry and is told its cache and key.
            if (fileSystem == null) {
                fileSystem = createFileSystem(key);
                assert nick(fileSystem != null);
                mCache.put(key, new WeakReference<>(fileSystem));
                fileSystem.setCache(this, key);
            }
            assert nick(fileSystem != null);
            return fileSystem;
        }
    }

    /**
     * Create a new, unopened file system based on the key.
     */
    protected abstract AutoOpeningAndClosingFileSystem createFileSystem(KeyType key);

    /**
     * Called by the created file system when it gets closed
     */
    protected void fileSystemClosed(final AutoOpeningAndClosingFileSystem fileSystem, final KeyType key) {
        assert nick(fileSystem != null);
        assert nick(key != null);
        synchronized (mCache) {
            assert nick(mCache.containsKey(key));
            // Once removed, the next getFileSystem for this key creates a new instance, even if
            // the closed one is still referenced elsewhere.
            mCache.remove(key);
        }
    }

    private final Map<KeyType, WeakReference<AutoOpeningAndClosingFileSystem>> mCache = new HashMap<>();
}
