/*
 * Caches one loaded resource per file path, with subclasses supplying the load through
 * loadResource. The map is locked only for get and put, so concurrent misses on one path may each
 * load, and the later put wins.
 */
package com.drarovan.widget.base;

import com.drarovan.base.vfs.FilePath;
import com.drarovan.projects.GuiToolkitCoreProject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

abstract class ResourceLoadCache<T> {
   public T getResource(FilePath resourcePath) throws IOException {
      T result;
      synchronized (mCache) {
         result = mCache.get(resourcePath);
      }
      if (result == null) {
         result = loadResource(resourcePath);
         assert GuiToolkitCoreProject.nick(result != null);
         synchronized (mCache) {
            mCache.put(resourcePath, result);
         }
      }
      return result;
   }

   protected abstract T loadResource(FilePath resourcePath) throws IOException;

   private final Map<FilePath, T> mCache = new HashMap<FilePath, T>();
}
