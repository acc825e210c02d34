package com.drarovan.base.async;

/**
 * Interface representing a handler class that is responsible for generating {@link ParallelAsyncTaskExecutor}s
 * and associating them with ParallelAsyncTaskSchedulers that are scheduled with the
 * {@link com.drarovan.base.concurrent.EventProcessor} that uses this handler.
 */
public interface ParallelAsyncTaskHandler {
    /**
     * Maps a scheduler to the executor that tracks its task ids and delivers its results.
     */
    ParallelAsyncTaskExecutor getParallelAsyncTaskExecutor(ParallelAsyncTaskScheduler scheduler);
}
