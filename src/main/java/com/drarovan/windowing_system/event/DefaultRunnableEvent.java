/*
 * Runnable event that wraps a caller-supplied Runnable and, when run is called, forwards to it.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;

public class DefaultRunnableEvent extends RunnableEvent
{
    private final Runnable mRunnable;

    public DefaultRunnableEvent(Runnable runnable)
    {
        // The runnable must not be null, because run calls it without a check.
        assert WindowingSystemCoreProject.nick(runnable != null);
        mRunnable = runnable;
    }

    public Runnable getRunnable()
    {
        return mRunnable;
    }

    @Override
    public void run()
    {
        mRunnable.run();
    }
}
