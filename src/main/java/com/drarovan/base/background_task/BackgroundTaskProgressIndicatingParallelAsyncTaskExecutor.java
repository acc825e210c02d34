/*
 * Shows a batch of parallel async tasks as one background task that reports progress. On the event
 * dispatch thread, the first scheduled task creates and starts that background task, and later
 * schedules raise its total count. Each completion raises its completed count and updates
 * progress. When the two counts meet, a latch is released so the background task's run returns,
 * and the field is cleared so the next schedule starts a fresh background task. All counting
 * happens on the event dispatch thread; only the latch wait runs on the background task's thread.
 */
package com.drarovan.base.background_task;

import com.drarovan.base.async.EventGeneratingParallelAsyncTaskExecutor;
import com.drarovan.base.async.ParallelAsyncTaskScheduler;
import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.concurrent.CountDownLatch;

class BackgroundTaskProgressIndicatingParallelAsyncTaskExecutor
        extends EventGeneratingParallelAsyncTaskExecutor
{
    public BackgroundTaskProgressIndicatingParallelAsyncTaskExecutor(
            BackgroundTaskManager backgroundTaskManager,
            ParallelAsyncTaskScheduler scheduler)
    {
        super(backgroundTaskManager, scheduler.getExecutor());
        mBackgroundTaskManager = backgroundTaskManager;
        mScheduler = scheduler;
    }

    /** @see com.drarovan.base.async.EventGeneratingParallelAsyncTaskExecutor#taskScheduled() */
    @Override
    protected void taskScheduled()
    {
        assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
        super.taskScheduled();
        if (mBackgroundTask == null)
        {
            assert BaseConcurrentProject.nick(mBackgroundTask == null);
            mBackgroundTask = new BackgroundTask();
        }
        else
        {
            mBackgroundTask.incrementTotalTaskCount();
        }
    }

    /** @see com.drarovan.base.async.EventGeneratingParallelAsyncTaskExecutor#taskCompleted() */
    @Override
    protected void taskCompleted()
    {
        assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
        super.taskCompleted();
        assert BaseConcurrentProject.nick(mBackgroundTask != null);
        // Clearing the field once the batch is done makes the next taskScheduled create a new
        // background task instead of adding to one whose run has already returned.
        if (mBackgroundTask.incrementCompletedTaskCount())
        {
            mBackgroundTask = null;
        }
    }

    private class BackgroundTask extends ProgressableBackgroundTask
    {
        public BackgroundTask()
        {
            super(
                    mBackgroundTaskManager,
                    BackgroundTaskProgressIndicatingParallelAsyncTaskExecutor.this.mExecutor,
                    Describable.get(mScheduler));
            // Starting from the constructor means the task begins running as soon as the first
            // task of a batch is scheduled.
            start();
        }

        /** {@inheritDoc} */
        @Override
        public void run()
        {
            try
            {
                // Blocks the task's thread until every counted task has completed, so the
                // background task stays running for the whole batch.
                mFinishedLatch.await();
            }
            catch (InterruptedException e)
            {
            }
        }

        /** {@inheritDoc} */
        @Override
        protected void visitLocalizationKeys(LocalizationKeyVisitor visitor)
        {
        }

        public void incrementTotalTaskCount()
        {
            assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
            ++mTotalTaskCount;
        }

        public boolean incrementCompletedTaskCount()
        {
            assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
            ++mCompletedTaskCount;
            assert BaseConcurrentProject.nick(mCompletedTaskCount <= mTotalTaskCount);
            updateProgress();
            // True only on the completion that brings the completed count level with the total.
            return mCompletedTaskCount == mTotalTaskCount;
        }

        private void updateProgress()
        {
            assert BaseConcurrentProject.nickCritical(isEventDispatchThread());
            assert BaseConcurrentProject.nick(mTotalTaskCount > 0);
            assert BaseConcurrentProject.nick(mCompletedTaskCount <= mTotalTaskCount);
            // For example, with three tasks scheduled and one completed, progress is 1/3, about
            // 0.33.
            double progress = (double) mCompletedTaskCount / mTotalTaskCount;
            updateProgress(progress);
            if (mCompletedTaskCount == mTotalTaskCount)
            {
                // Counting down releases the wait in run, so the background task can finish and be
                // reported as completed.
                mFinishedLatch.countDown();
            }
        }

        /**
         * Starts at 1 because this task is created only when a first task has been scheduled, and
         * that task counts toward the total.
         */
        private int mTotalTaskCount = 1;
        private int mCompletedTaskCount = 0;
        private final CountDownLatch mFinishedLatch = new CountDownLatch(1);
    }

    private final BackgroundTaskManager mBackgroundTaskManager;
    private final ParallelAsyncTaskScheduler mScheduler;
    private BackgroundTask mBackgroundTask;
}
