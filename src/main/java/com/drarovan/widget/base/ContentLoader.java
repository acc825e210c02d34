/*
 * Turns a stream for a URI into loaded content and disposes it later; the caching hooks default to
 * having no cache.
 */
package com.drarovan.widget.base;

import com.drarovan.base.vfs.VFSFile;
import com.drarovan.graphics.GraphicsSystem;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;

public interface ContentLoader<T> {

    default T getCachedLoadedContent(URI uri, VFSFile file){
        // Null means nothing is cached.
        return null;
    }

    default boolean wantsToLoadStreamedContent(){
        return true;
    }

    T loadContent(InputStream stream, URI uri, VFSFile vfsFile, GraphicsSystem graphicsSystem) throws IOException;

    void disposeContent(URI uri, VFSFile vfsFile, T object);

    /**
     * Does nothing by default, since no cache is kept.
     */
    default void clearCache() {

    }

}
