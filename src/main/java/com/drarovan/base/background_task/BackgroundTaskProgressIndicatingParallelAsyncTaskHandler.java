package com.drarovan.base.background_task;

import com.drarovan.base.async.EventGeneratingParallelAsyncTaskHandler;
import com.drarovan.base.async.ParallelAsyncTaskScheduler;
import com.drarovan.base.concurrent.EventProcessor;

/**
 * An {@link EventGeneratingParallelAsyncTaskHandler} that presents tasks as running background
 * tasks.
 */
public class BackgroundTaskProgressIndicatingParallelAsyncTaskHandler
        extends EventGeneratingParallelAsyncTaskHandler
{
    /** @param eventProcessor which will be used to asynchronously process result events */
    public BackgroundTaskProgressIndicatingParallelAsyncTaskHandler(
            BackgroundTaskManager eventProcessor)
    {
        super(eventProcessor);
    }

    /**
     * @see com.drarovan.base.async.EventGeneratingParallelAsyncTaskHandler#createExecutor(EventProcessor,
     *      ParallelAsyncTaskScheduler)
     */
    @Override
    protected BackgroundTaskProgressIndicatingParallelAsyncTaskExecutor createExecutor(
            EventProcessor resultEventProcessor,
            ParallelAsyncTaskScheduler scheduler)
    {
        // The cast holds only if the result event processor is a BackgroundTaskManager, as the
        // constructor's argument must be. Otherwise it throws ClassCastException.
        return new BackgroundTaskProgressIndicatingParallelAsyncTaskExecutor(
                (BackgroundTaskManager) resultEventProcessor,
                scheduler);
    }
}
