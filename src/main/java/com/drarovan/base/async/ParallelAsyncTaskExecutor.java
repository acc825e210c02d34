package com.drarovan.base.async;

import java.util.concurrent.Callable;

/**
 * Interface for scheduling tasks to be run in parallel, with tasks are always provided
 * via the {@link ParallelAsyncTaskScheduler} which is associated with the Executor.
 * This interface implies nothing about the threading that the tasks are run on.
 * Errors, results and all updates are guaranteed to be scheduled on the EventDispatchThread.
 */
public interface ParallelAsyncTaskExecutor {
    /**
     * Schedule a task to be handled by this executor.
     * {@link AsyncTaskResultListener#errorExecutingTask(Exception)} will only be called if executing the Callable
     * results in the thrown of an exception, and the same applies for the
     * {@link AsyncTaskResultListener#taskCompleted(Object)} callback.
     *
     * @param taskId   Id for the task to schedule. If an task with the same id is scheduled, the value
     *                 of the current scheduled task (if it exists) will be ignored, even if it succeeds.
     *                 Must not be null.
     * @param task     Task that will be executed on one of the Executors threads.
     * @param listener Listener for result/error events. Must not be null.
     */
    <T> void scheduleTask(Object taskId, Callable<T> task, AsyncTaskResultListener<T> listener);

    /**
     * Cancels any task that has already been scheduled with the given task id.
     *
     * @param taskId Task id to cancel. Must not be null.
     */
    void cancelTask(Object taskId);
}
