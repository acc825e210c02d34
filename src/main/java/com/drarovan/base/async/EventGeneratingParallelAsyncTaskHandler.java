package com.drarovan.base.async;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler class that is responsible for generating {@link EventGeneratingParallelAsyncTaskExecutor}s
 * and associating them with ParallelAsyncTaskSchedulers that are scheduled with the
 * {@link EventProcessor} that uses this handler.
 */
public class EventGeneratingParallelAsyncTaskHandler implements ParallelAsyncTaskHandler {
    public EventGeneratingParallelAsyncTaskHandler(EventProcessor eventProcessor) {
        mEventProcessor = eventProcessor;
    }

    @Override
    public EventGeneratingParallelAsyncTaskExecutor getParallelAsyncTaskExecutor(ParallelAsyncTaskScheduler scheduler) {
        // The map is an unsynchronized HashMap, so this must run on the event dispatch thread.
        assert BaseConcurrentProject.nick(mEventProcessor.isEventDispatchThread());
        // Get or create TaskExecutor.
        EventGeneratingParallelAsyncTaskExecutor executor = mSchedulerToExecutorMap.get(scheduler);
        // There is one executor per scheduler, and entries are never removed. Task ids are
        // therefore tracked per scheduler, and the same id on two schedulers does not collide.
        if (executor == null) {
            executor = createExecutor(mEventProcessor, scheduler);
            mSchedulerToExecutorMap.put(scheduler, executor);
        }
        // Ensure there is always an executor to return.
        assert BaseConcurrentProject.nick(executor != null);
        return executor;
    }

    /**
     * Subclasses can override this to supply an executor subclass, for example one overriding
     * taskScheduled() and taskCompleted(). The tasks run on the scheduler's own Executor.
     */
    protected EventGeneratingParallelAsyncTaskExecutor createExecutor(EventProcessor eventProcessor,
                                                                      ParallelAsyncTaskScheduler scheduler) {
        return new EventGeneratingParallelAsyncTaskExecutor(eventProcessor, scheduler.getExecutor());
    }

    private final EventProcessor mEventProcessor;
    // Map for holding the TaskExecutors corresponding to the TaskSchedulers scheduling their tasks
    // with the given EventProcessor. Ensures that all tasks coming from the same scheduler
    // are processed by the same executor.
    private final Map<ParallelAsyncTaskScheduler, EventGeneratingParallelAsyncTaskExecutor> mSchedulerToExecutorMap = new HashMap<>();
}
