package com.drarovan.base.util;

/**
 * Nothing here detects use after dispose, so callers must make sure every user of the object has
 * finished first.
 */
public interface Disposable {
    /**
     * Release any resources that this object is using (e.g. close open files/streams, free memory blocks) and generally
     * attempt to free it so that garbage collection will reclaim the memory used. After dispose is called, it should be
     * assumed that the object is unusable. If any action is done on a disposed object it is envisaged that this can be
     * detected in the debugger before it causes problems. For example an ArrayIndexOutOfBounds exception when dispose
     * creates a 0 length array that the object attempts to use. Cleanup task should be has quick as possible. Dispose
     * should not be called before any code using the object has finished with it.
     */
    void dispose();
}
