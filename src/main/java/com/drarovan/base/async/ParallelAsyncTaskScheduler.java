package com.drarovan.base.async;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.concurrent.EventProcessorContext;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Class responsible for scheduling tasks to be run in parallel, the tasks are scheduled relative
 * to event processor and executor provided.
 * Errors, results and all updates are guaranteed to be scheduled on the EventDispatchThread.
 */
public class ParallelAsyncTaskScheduler {
    /**
     * The scheduler holds no per-task state. Each event processor keeps its own executor and task
     * ids for this scheduler, so the same taskId used from two event processors does not clash.
     */
    public ParallelAsyncTaskScheduler(Executor executor) {
        mExecutor = executor;
    }

    /**
     * Returns the executor associated with this ParallelAsyncTaskScheduler
     */
    public Executor getExecutor() {
        return mExecutor;
    }

    /**
     * Schedule a task to be handled by the executor of the current event processor.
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
    public <T> void scheduleTask(Object taskId, Callable<T> task, AsyncTaskResultListener<T> listener) {
        // The event processor is resolved per call from the calling thread's context. This must
        // run on a thread that has a current event processor, and results come back on that
        // processor's event thread.
        EventProcessor eventProcessor = EventProcessorContext.getCurrentEventProcessor();
        assert BaseConcurrentProject.nickCritical(eventProcessor != null);
        eventProcessor.getParallelAsyncTaskHandler().getParallelAsyncTaskExecutor(this)
                .scheduleTask(taskId, task, listener);
    }

    /**
     * Cancels any task that has already been scheduled with the given task id.
     *
     * @param taskId Task id to cancel. Must not be null.
     */
    public void cancelTask(Object taskId) {
        // This uses the same lookup as scheduleTask and creates an executor if none exists. A
        // cancel issued from a different event processor than the one that scheduled does not
        // reach the task.
        EventProcessor eventProcessor = EventProcessorContext.getCurrentEventProcessor();
        assert BaseConcurrentProject.alexCritical(eventProcessor != null);
        eventProcessor.getParallelAsyncTaskHandler().getParallelAsyncTaskExecutor(this).cancelTask(taskId);
    }

    private final Executor mExecutor;
}
