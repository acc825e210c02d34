/*
 * Runs callable tasks on an executor for one scoped event processor and keeps at most one live
 * task per task id. Scheduling and cancelling happen on the dispatch thread, while worker threads
 * only run the task and complete its future. waitForTasksToComplete then blocks on each remaining
 * future once and reports results to the listeners on the dispatch thread, after which the
 * executor accepts no more tasks.
 */
package com.drarovan.base.concurrent;

import static com.drarovan.projects.BaseConcurrentProject.alexCritical;

import com.drarovan.base.async.AsyncTaskResultListener;
import com.drarovan.base.async.ParallelAsyncTaskExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

class ScopedParallelAsyncTaskExecutor implements ParallelAsyncTaskExecutor {
    public ScopedParallelAsyncTaskExecutor(final ScopedEventProcessor eventProcessor, final Executor executor) {
        assert alexCritical(executor != null);

        mEventProcessor = eventProcessor;
        mExecutor = executor;
    }

    private boolean isEventDispatchThread() {
        return mEventProcessor.isEventDispatchThread();
    }

    @Override
    public <T> void scheduleTask(final Object taskId, final Callable<T> task, final AsyncTaskResultListener<T> listener) {
        assert alexCritical(!mDidFinish);
        assert alexCritical(isEventDispatchThread());

        final CompletableFuture<T> future = new CompletableFuture<T>();

        @SuppressWarnings("unchecked")
        final TaskInfo<T> taskInfo = (TaskInfo<T>) mTasks.get(taskId);

        final TaskInfo<T> finalTaskInfo;
        // A repeated id cancels the previous future and swaps in the new one, keeping the same
        // entry.
        if (taskInfo == null) {
            finalTaskInfo = new TaskInfo<>(future, listener);
            mTasks.put(taskId, finalTaskInfo);
        } else {
            taskInfo.future.cancel(true);
            taskInfo.future = future;
            finalTaskInfo = taskInfo;
        }

        mExecutor.execute(() -> {
            // A run whose future was replaced before it started cancels its own future and skips
            // the task.
            if (finalTaskInfo.future != future) {
                future.cancel(true);
                return;
            }

            try {
                final T result = task.call();
                future.complete(result);
            } catch (final Exception e) {
                future.completeExceptionally(e);
            } catch (final Error e) {
                future.completeExceptionally(e);
                throw e;
            }
        });
    }

    @Override
    public void cancelTask(final Object taskId) {
        assert alexCritical(!mDidFinish);
        assert alexCritical(isEventDispatchThread());

        final TaskInfo taskInfo = mTasks.get(taskId);
        if (taskInfo == null)
            return;

        taskInfo.future.cancel(true);
        mTasks.remove(taskId);
    }

    public void waitForTasksToComplete() {
        assert alexCritical(isEventDispatchThread());
        assert alexCritical(!mDidFinish);

        // One-shot: from here on, scheduling and cancelling are asserted against.
        mDidFinish = true;

        // Copying then clearing the map leaves only the futures to wait for; they are visited in
        // HashMap iteration order, which is not fixed.
        final List<TaskInfo<?>> taskInfos = List.copyOf(mTasks.values());
        mTasks.clear();

        for (final TaskInfo<?> taskInfo : taskInfos) {
            final Future<?> future = taskInfo.future;
            final AsyncTaskResultListener listener = taskInfo.listener;

            try {
                final Object result = future.get();

                if (listener != null) {
                    listener.taskCompleted(result);
                }
            } catch (final InterruptedException e) {
                if (listener != null) {
                    listener.errorExecutingTask(e);
                }
            } catch (final ExecutionException e) {
                // An Error from a task is rethrown on the dispatch thread, so the remaining tasks
                // are neither waited for nor reported; other causes go to the listener.
                if (e.getCause() instanceof Error) {
                    throw (Error) e.getCause();
                }
                if (listener != null) {
                    listener.errorExecutingTask((Exception) e.getCause());
                }
            }
        }

        assert alexCritical(mTasks.isEmpty());
    }

    private final ScopedEventProcessor mEventProcessor;
    private final Executor mExecutor;
    private boolean mDidFinish = false;

    private static class TaskInfo<T> {
        public TaskInfo(final Future<T> future, final AsyncTaskResultListener<T> listener) {
            this.future = future;
            this.listener = listener;
        }

        private Future<T> future;
        private final AsyncTaskResultListener<T> listener;
    }

    /**
     * Maps each task id to its current future and listener; cancelTask and the wait remove
     * entries.
     */
    private final Map<Object, TaskInfo<?>> mTasks = new HashMap<>();
}
