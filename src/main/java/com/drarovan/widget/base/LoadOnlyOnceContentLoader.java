/*
 * Wraps a delegate loader with a per-URI cache so callers share one loaded instance per URI. The
 * lock guards only map access and is released during the delegate's load. Two threads can
 * therefore load the same URI at once; the later one disposes its copy and returns the stored one.
 */
package com.drarovan.widget.base;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.GraphicsSystem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

public class LoadOnlyOnceContentLoader<T> implements ContentLoader<T> {

    public LoadOnlyOnceContentLoader(final ContentLoader<T> delegate) {
        mDelegate = delegate;

    }

    @Override
    public T getCachedLoadedContent(final URI uri, final VFSFile file) {
        // The file argument is unused; lookups key on the URI alone.
        synchronized (mCache) {
            return mCache.get(uri);
        }
    }

    @Override
    public T loadContent(final InputStream inputStream, final URI uri, final VFSFile file, final GraphicsSystem
        graphicsSystem) throws IOException {

        synchronized (mCache) {
            final T cachedContent = mCache.get(uri);

            if (cachedContent != null) {
                return cachedContent;
            }
        }

        // Runs outside the lock so a slow load does not block lookups for other URIs.
        final T loadedContent = mDelegate.loadContent(inputStream, uri, file, graphicsSystem);

        synchronized (mCache) {
            // Rechecks, since another thread may have stored this URI during the load.
            T presentContent = mCache.get(uri);
            if (presentContent == null) {
                mCache.put(uri, loadedContent);
                presentContent = loadedContent;
            } else {
                mDelegate.disposeContent(uri, file, loadedContent);
            }
            assert nick(presentContent != null);
            return presentContent;
        }
    }

    @Override
    public void disposeContent(final URI uri, final VFSFile file, T content) {
    }

    @Override
    public void clearCache() {
        synchronized (mCache) {
            mCache.clear();
        }
    }

    private final ContentLoader<T> mDelegate;
    private final Map<URI, T> mCache = new HashMap<>();
}
