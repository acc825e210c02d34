/*
 * Hands out one task executor per scheduler, created on first request with the scheduler's
 * executor and reused afterwards, and at the end of a scope waits for every executor's tasks in
 * turn. Both calls are expected on the processor's dispatch thread.
 */
package com.drarovan.base.concurrent;

import static com.drarovan.projects.BaseConcurrentProject.nick;

import com.drarovan.base.async.ParallelAsyncTaskHandler;
import com.drarovan.base.async.ParallelAsyncTaskScheduler;

import java.util.HashMap;
import java.util.Map;

class ScopedParallelAsyncTaskHandler implements ParallelAsyncTaskHandler {
    public ScopedParallelAsyncTaskHandler(final ScopedEventProcessor mEventProcessor) {
        this.mEventProcessor = mEventProcessor;
    }

    @Override
    public ScopedParallelAsyncTaskExecutor getParallelAsyncTaskExecutor(final ParallelAsyncTaskScheduler scheduler) {
        assert nick(mEventProcessor.isEventDispatchThread());

        ScopedParallelAsyncTaskExecutor executor = mSchedulerToExecutorMap.get(scheduler);

        if (executor == null) {
            executor = new ScopedParallelAsyncTaskExecutor(mEventProcessor, scheduler.getExecutor());
            mSchedulerToExecutorMap.put(scheduler, executor);
        }

        assert nick(executor != null);

        return executor;
    }

    public void waitForTasksToComplete() {
        assert nick(mEventProcessor.isEventDispatchThread());

        // Each executor's wait is one-shot, so this is meant to run once per scope, as the
        // processor's final step; an executor handed out after it fails its assertions on new
        // tasks.
        for (final ScopedParallelAsyncTaskExecutor executor : mSchedulerToExecutorMap.values()) {
            executor
                .waitForTasksToComplete();
        }
    }

    private final ScopedEventProcessor mEventProcessor;
    private final Map<ParallelAsyncTaskScheduler, ScopedParallelAsyncTaskExecutor> mSchedulerToExecutorMap = new HashMap<>();
}
