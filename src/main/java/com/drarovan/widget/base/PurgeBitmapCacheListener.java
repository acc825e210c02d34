/*
 * Callback asked to purge bitmap caches for one ApplicationDisplay.
 */
package com.drarovan.widget.base;

public interface PurgeBitmapCacheListener
{
    public void purgeBitmapCaches(ApplicationDisplay display);
}
