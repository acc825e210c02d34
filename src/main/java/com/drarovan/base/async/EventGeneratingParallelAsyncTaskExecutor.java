package com.drarovan.base.async;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Class responsible for executing ParallelAsyncTasks that are sourced from a particular ParallelAsyncTaskScheduler on
 * various threads of the Executor it is using and firing events on the listener as appropriate.
 */
public class EventGeneratingParallelAsyncTaskExecutor implements ParallelAsyncTaskExecutor {
    public EventGeneratingParallelAsyncTaskExecutor(EventProcessor eventProcessor, Executor executor) {
        // Requirements
        assert BaseConcurrentProject.alexCritical(eventProcessor != null);
        // Completions are posted back to this processor, so the executor must be created on its
        // event dispatch thread.
        assert BaseConcurrentProject.alexCritical(eventProcessor.isEventDispatchThread());
        assert BaseConcurrentProject.nickCritical(!eventProcessor.isScoped());
        assert BaseConcurrentProject.alexCritical(executor != null);

        // Initialize
        mEventProcessor = eventProcessor;
        mExecutor = executor;
    }

    @Override
    public <T> void scheduleTask(Object taskId, Callable<T> task, AsyncTaskResultListener<T> listener) {
        // Requirements
        assert BaseConcurrentProject.nickCritical(taskId != null);
        assert BaseConcurrentProject.alexCritical(task != null);
        assert BaseConcurrentProject.nick(listener != null);
        assert BaseConcurrentProject.alexCritical(isEventDispatchThread());

        // Look up the TaskInfo for the task. If one doesn't exist, create one.
        TaskInfo taskInfo = mTaskIdToInfoMap.get(taskId);
        // Only a taskId with no entry fires taskScheduled(). Scheduling an id that already has a
        // pending entry reuses that entry and fires nothing.
        if (taskInfo == null) {
            taskInfo = new TaskInfo();
            mTaskIdToInfoMap.put(taskId, taskInfo);
            taskScheduled();
        }
        assert BaseConcurrentProject.nick(taskInfo != null);
        final TaskInfo finalTaskInfo = taskInfo;

        // Increment the schedule count for the task and store the value starting from 1.
        final int scheduleCount = taskInfo.mScheduleCountAtomic.incrementAndGet();
        assert BaseConcurrentProject.nick(taskInfo.mScheduleCountAtomic.get() == scheduleCount);

        // Schedule the task and run it on an appropriate thread using the provided executor.
        mExecutor.execute(() -> {
            // Make sure the task is still relevant (i.e. no other tasks have been scheduled with the same taskId)
            if (finalTaskInfo.mScheduleCountAtomic.get() != scheduleCount) {
                return;
            }

            // Run the task on whatever thread this is and when it is complete, schedule
            // the completion to run on the event dispatch thread.
            try {
                T result = task.call();
                // The listener and the map are touched only on the event dispatch thread, so the
                // result is handed over via asyncExec rather than delivered here.
                mEventProcessor
                        .asyncExec(() -> taskCompleted(taskId, result, null, listener, finalTaskInfo, scheduleCount));
            } catch (Exception e) {
                // Only Exception is caught here. An Error thrown by the task is not caught, and no
                // completion is posted for this run.
                mEventProcessor.asyncExec(() -> taskCompleted(taskId, null, e, listener, finalTaskInfo, scheduleCount));
            }
        });
    }

    @Override
    public void cancelTask(Object taskId) {
        // Requirements
        assert BaseConcurrentProject.alexCritical(taskId != null);
        assert BaseConcurrentProject.alexCritical(isEventDispatchThread());

        // Look up the TaskInfo for the task. If one doesn't exist, nothing to do.
        TaskInfo taskInfo = mTaskIdToInfoMap.get(taskId);
        if (taskInfo == null) {
            return;
        }

        // Cancel the task by incrementing the ScheduleCount
        taskInfo.mScheduleCountAtomic.incrementAndGet();
        mTaskIdToInfoMap.remove(taskId);
        taskCompleted();
    }

    /**
     * Event that is fired on the event thread when a task is scheduled for a task id that has no pending task.
     * The default implementation does nothing.
     */
    protected void taskScheduled() {
        assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
    }

    /**
     * Event that is fired on the event thread when a task is completed and removed from this executor.
     * The default implementation does nothing.
     */
    protected void taskCompleted() {
        assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
    }

    /**
     * Returns true if the current thread is the event dispatch thread.
     */
    protected final boolean isEventDispatchThread() {
        return mEventProcessor.isEventDispatchThread();
    }

    /**
     * Private helper that is fired on the event thread when a task is completed.
     *
     * @param taskId the taskId of the task that was scheduled.
     * @param result result of the schedule, should be null if error is non-null.
     * @param error  error caused by the scheduled task, if null the scheduled task was successful
     * @param listener the listener that was provided when scheduling this task
     * @param expectedTaskInfo taskInfo that is expected to be associated with the scheduled task, task is ignored if this is no longer the case.
     * @param scheduleCount Value stored for the schedule count for the task when this task was scheduled.
     * if the value of ScheduleCount has changed, this task is ignored.
     */
    private <T> void taskCompleted(Object taskId, T result, Exception error, AsyncTaskResultListener<T> listener,
                                   TaskInfo expectedTaskInfo, int scheduleCount) {
        // Requirements
        assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
        assert BaseConcurrentProject.nickCritical(taskId != null);
        assert BaseConcurrentProject.nick((result == null) != (error == null));
        assert BaseConcurrentProject.nick(listener != null);
        assert BaseConcurrentProject.nickCritical(expectedTaskInfo != null);

        // If the task associated with the provided scheduleCount is no longer relevant, ignore it.
        if (expectedTaskInfo.mScheduleCountAtomic.get() != scheduleCount) {
            return;
        }

        // If the task associated with provided expected TaskInfo is no longer associated with the task
        // with the same taskId, ignore it.
        TaskInfo currentTaskInfo = mTaskIdToInfoMap.get(taskId);
        // Once the count matches, this is expected to hold, because an entry is only removed by
        // the completion of its latest run or by a cancel, which also changes the count.
        assert BaseConcurrentProject.alexCritical(expectedTaskInfo == currentTaskInfo);
        if (expectedTaskInfo != currentTaskInfo) {
            return;
        }
        // The entry is removed before the callbacks run. A listener that schedules the same taskId
        // again gets a fresh TaskInfo and a new taskScheduled() event.
        mTaskIdToInfoMap.remove(taskId);

        // Event that this given task has been "completed" i.e. it has been removed from the internal lists of this executor.
        taskCompleted();

        // If an exception was returned notify the listener of an error, otherwise
        // notify the listener of the result.
        if (error != null) {
            listener.errorExecutingTask(error);
        } else {
            listener.taskCompleted(result);
        }
    }

    /**
     * This holds the counter for one taskId. It is atomic because worker threads read it while the
     * event thread increments it.
     */
    private static final class TaskInfo {
        // ScheduleCount tracks how many times a task has been scheduled for this given taskId.
        // It allows the task executor to cancel a task by simply incrementing this value,
        // without having to track an explicit set of tasks that are currently scheduled to run for a given taskId.
        private final AtomicInteger mScheduleCountAtomic = new AtomicInteger(0);
    }

    private final EventProcessor mEventProcessor;
    protected final Executor mExecutor;

    /**
     * Plain HashMap, read and written only on the event dispatch thread, as the asserts in the
     * public methods require.
     */
    private final Map<Object, TaskInfo> mTaskIdToInfoMap = new HashMap<>();
}
