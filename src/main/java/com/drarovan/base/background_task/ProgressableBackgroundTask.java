package com.drarovan.base.background_task;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.DoubleValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleDoubleValue;
import com.drarovan.projects.BaseBackgroundTaskProject;

import java.util.concurrent.Executor;

/**
 * A background task that can indicate progress.
 * <p>
 * Progress is a value that can be displayed as to how far the task has come along.
 */
public abstract class ProgressableBackgroundTask extends BackgroundTask
{
    /**
     * @param taskManager which keeps track of the running background task
     * @param executor which will be used to run this task
     * @param description of the progressible background task
     */
    protected ProgressableBackgroundTask(
            BackgroundTaskManager taskManager,
            Executor executor,
            Describable description)
    {
        super(taskManager, executor, description);
    }

    /**
     * @param taskManager which keeps track of the running progressible background task
     * @param executor which will be used to run this task
     */
    protected ProgressableBackgroundTask(BackgroundTaskManager taskManager, Executor executor)
    {
        super(taskManager, executor);
    }

    /**
     * @param taskManager which keeps track of the running progressible background task
     * @param description of the progressible background task
     */
    protected ProgressableBackgroundTask(BackgroundTaskManager taskManager, Describable description)
    {
        super(taskManager, description);
    }

    /** @param taskManager which keeps track of the running progressible background task */
    protected ProgressableBackgroundTask(BackgroundTaskManager taskManager)
    {
        super(taskManager);
    }

    /**
     * @return a value indicating whether progress can be shown to the user; true by default
     */
    public BooleanValue getCanShowProgressValue()
    {
        return mCanShowProgressValue;
    }

    /** @return a value between 0 and 1 indicating progress */
    public double getProgress()
    {
        assert BaseBackgroundTaskProject.nick(mTaskManager.isEventDispatchThread());
        return mProgressValue.getDoubleValue();
    }

    /** @see #getProgress() */
    public DoubleValue getProgressValue()
    {
        assert BaseBackgroundTaskProject.nick(mTaskManager.isEventDispatchThread());
        return mProgressValue;
    }

    /** @see #getProgressValue() */
    public void updateProgress(double progress)
    {
        // Progress must lie between 0 and 1. Values outside that range are caught only by the
        // assertion.
        assert BaseBackgroundTaskProject.nick(progress >= 0. && progress <= 1.);
        // The value changes only on the event dispatch thread. Calls from other threads post one
        // event each, with no coalescing, so the value lags until those events run.
        if (mTaskManager.isEventDispatchThread())
        {
            mProgressValue.setDoubleValue(progress);
        }
        else
        {
            mTaskManager.asyncExec(() -> mProgressValue.setDoubleValue(progress));
        }
    }

    /** @see #getCanShowProgressValue() */
    public void setCanShowProgress(boolean canShowProgress)
    {
        if (mTaskManager.isEventDispatchThread())
        {
            mCanShowProgressValue.setBoolValue(canShowProgress);
        }
        else
        {
            mTaskManager.asyncExec(() -> mCanShowProgressValue.setBoolValue(canShowProgress));
        }
    }

    /**
     * Both values start at progress 0 with showing allowed, and change only on the event dispatch
     * thread.
     */
    private final DoubleValue mProgressValue = new SimpleDoubleValue(0.);
    private final BooleanValue mCanShowProgressValue = new SimpleBooleanValue(true);
}
