package com.drarovan.base.background_task;

import com.drarovan.base.concurrent.EventProcessor;

import java.util.concurrent.Executor;

/**
 * Manages execution of background tasks.
 */
public interface BackgroundTaskManager extends EventProcessor
{
    /** @return the manager's executor for executing background tasks */
    public Executor getExecutor();

    /**
     * This method is invoked on the UI thread when a top level task is started.
     * 
     * @param task that started.
     */
    public void startedBackgroundTask(BackgroundTask task);

    /**
     * This method is typically invoked on the UI thread when a top level task is complete.
     * 
     * @param task that completed.
     */
    public void finishedBackgroundTask(BackgroundTask task);

    /** Invoked when a background thread throws an exception. */
    public void handleBackgroundTaskCrash(BackgroundTask task, Throwable crash);
}
