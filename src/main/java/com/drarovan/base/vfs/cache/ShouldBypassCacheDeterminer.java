/*
 * Decides, for each file path, whether to skip the cache; ALWAYS answers true for every path.
 */
package com.drarovan.base.vfs.cache;

import com.drarovan.base.vfs.FilePath;

public interface ShouldBypassCacheDeterminer {
    public static final ShouldBypassCacheDeterminer ALWAYS = new ShouldBypassCacheDeterminer() {
        @Override
        public boolean shouldBypassCache(final FilePath path) {
            return true;
        }
    };

    /**
     * Returns true when the path should skip the cache.
     */
    boolean shouldBypassCache(FilePath path);
}
