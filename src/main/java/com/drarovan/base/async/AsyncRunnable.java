/*
 * A task that reports success or failure through the given listener instead of returning.
 */
package com.drarovan.base.async;

public interface AsyncRunnable
{
    void run( AsyncTaskCompletedListener listener );
}
