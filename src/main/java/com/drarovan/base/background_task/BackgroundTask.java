package com.drarovan.base.background_task;

import com.drarovan.base.descriptions.Describable;
import com.drarovan.base.descriptions.DescribableObject;
import com.drarovan.base.descriptions.DescriptionProvider;
import com.drarovan.base.descriptions.LocalizationKeyVisitor;
import com.drarovan.base.descriptions.ObjectLocalizer;
import com.drarovan.base.localization.LocalizationKeyDescriptionProvider;
import com.drarovan.base.localization.LocalizationProvider;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.base.values.simple.SimpleStringValue;
import com.drarovan.projects.BaseBackgroundTaskProject;

import java.util.concurrent.Executor;
import java.util.function.Consumer;

/**
 * A task that executes in a background thread.
 * <p>
 * Background tasks form a tree. When a top level task and all of its sub tasks have completed, the
 * {@link BackgroundTaskManager} is notified.
 * <p>
 * A sub task that would use the same executor as its parent task is run on a new thread instead.
 */
public abstract class BackgroundTask extends DescribableObject implements Runnable
{
    /**
     * A mutable holder lets the per-thread task be set and cleared without calling
     * ThreadLocal.set.
     */
    private static final class BackgroundTaskValue
    {
        private BackgroundTask mBackgroundTask;
    }

    private static final ThreadLocal<BackgroundTaskValue> CURRENT_BACKGROUND_TASK =
            ThreadLocal.withInitial(BackgroundTaskValue::new);

    /**
     * Returns null on any thread not currently inside a task's run, including the event dispatch
     * thread.
     */
    public static BackgroundTask getForCurrentThread()
    {
        return CURRENT_BACKGROUND_TASK.get().mBackgroundTask;
    }

    /**
     * @param taskManager which keeps track of the running background task
     * @param executor which will be used to run this task
     */
    protected BackgroundTask(BackgroundTaskManager taskManager, Executor executor)
    {
        // The "task." prefix matches the one desc adds to localization keys.
        super("task.");
        assert BaseBackgroundTaskProject.nick(taskManager != null);
        assert BaseBackgroundTaskProject.nick(executor != null);
        mTaskManager = taskManager;
        mExecutor = executor;
    }

    /**
     * @param taskManager which keeps track of the running background task
     * @param executor which will be used to run this task
     * @param description of the background task
     */
    protected BackgroundTask(
            BackgroundTaskManager taskManager,
            Executor executor,
            Describable description)
    {
        super(description);
        assert BaseBackgroundTaskProject.nick(taskManager != null);
        assert BaseBackgroundTaskProject.nick(executor != null);
        mTaskManager = taskManager;
        mExecutor = executor;
    }

    /**
     * @param taskManager which keeps track of the running background task
     */
    protected BackgroundTask(BackgroundTaskManager taskManager)
    {
        this(taskManager, taskManager.getExecutor());
    }

    /**
     * @param taskManager which keeps track of the running background task
     * @param description of the background task
     */
    protected BackgroundTask(BackgroundTaskManager taskManager, Describable description)
    {
        this(taskManager, taskManager.getExecutor(), description);
    }

    /** @return the task manager for this background task */
    public BackgroundTaskManager getTaskManager()
    {
        return mTaskManager;
    }

    /** {@inheritDoc} */
    @Override
    protected abstract void visitLocalizationKeys(LocalizationKeyVisitor visitor);

    /** @see com.drarovan.base.descriptions.DescribableObject#listLocalizationParams(Consumer) */
    @Override
    protected void listLocalizationParams(Consumer<Object> params)
    {
    }

    /** Creates a description provider for a localization key prefixed with "task.". */
    public static DescriptionProvider desc(
            LocalizationProvider localizationProvider,
            String localizationKey,
            Object... localizationParams)
    {
        return new LocalizationKeyDescriptionProvider(
                localizationProvider,
                "task." + localizationKey,
                localizationParams);
    }

    /** @return the localized name of this background task for presentation in a task viewer */
    public final String getName()
    {
        return ObjectLocalizer.DEFAULT.getLocalizedName(this);
    }

    /**
     * @return true if the current user is likely to be interested in this task; false if the
     *           current user is likely interested only in some of this task's sub tasks
     */
    public boolean isUserInterestedInTask()
    {
        return false;
    }

    /**
     * @return true if the current user is likely to be interested in this task's sub tasks; false
     *           if the current user is likely not interested in this task's sub tasks
     */
    public boolean isUserInterestedInSubTasks()
    {
        return true;
    }

    /** Starts the background task. */
    public void start()
    {
        // A task may be started only once. A task started from inside another task's run becomes
        // that task's sub task.
        assert BaseBackgroundTaskProject.nick(mParentTask == null);
        mParentTask = getForCurrentThread();
        Executor executor;
        // A sub task sharing its parent's executor gets its own thread. Otherwise a parent waiting
        // for it could hold the very executor thread the sub task needs.
        executor = (mParentTask == null || mExecutor != mParentTask.mExecutor)
                ? mExecutor
                : NEW_THREAD_EXECUTOR;
        if (mParentTask != null)
        {
            // Posted from the parent's thread so the parent's completion event comes after it.
            BackgroundTask parentTask = mParentTask;
            mTaskManager.asyncExec(() -> parentTask.mSubTasks.add(BackgroundTask.this));
        }
        executor.execute(new BackgroundTaskRunnable());
    }

    /**
     * Callback invoked when a background task is started.
     * <p>
     * This method is guaranteed to be invoked on the UI thread.
     */
    protected void taskStarted()
    {
        assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());
    }

    /**
     * Callback invoked when a background task completes.
     * <p>
     * This method is guaranteed to be invoked on the UI thread.
     */
    protected void taskCompleted()
    {
        assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());
    }

    /** @return true if this background task is running on another thread */
    public boolean isRunning()
    {
        assert BaseBackgroundTaskProject.nick(isEventDispatchThread());
        return mIsRunningValue.getBoolValue();
    }

    /** @return a boolean value that indicates whether this background task is running */
    public BooleanValue getIsRunningValue()
    {
        assert BaseBackgroundTaskProject.nick(isEventDispatchThread());
        return mIsRunningValue;
    }

    /** @return a string value that indicates the background task's current status message */
    public StringValue getStatusMessageValue()
    {
        assert BaseBackgroundTaskProject.nick(isEventDispatchThread());
        return mStatusMessageValue;
    }

    /** @return true if this background task has been canceled */
    public boolean hasBeenCancelled()
    {
        synchronized (this)
        {
            return mHasBeenCancelledValue.getBoolValue();
        }
    }

    /** @return true if this background task can be canceled */
    public boolean canBeCanceled()
    {
        return false;
    }

    /**
     * Cancels this task as well as any sub tasks that can also be canceled.
     * <p>
     * This background task and any subtasks must periodically check {@link #hasBeenCancelled()} to
     * determine when work can stop early.
     * <p>
     * This method may only be invoked if {@link #canBeCanceled()} returns true.
     */
    public void cancel()
    {
        assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());
        assert BaseBackgroundTaskProject.nick(canBeCanceled());
        mHasBeenCancelledValue.setBoolValue(true);
        if (mSubTasks != null)
        {
            for (BackgroundTask subTask : mSubTasks)
            {
                // Only sub tasks that allow cancelling and are not yet cancelled are cancelled,
                // recursively.
                if (subTask.canBeCanceled() && !subTask.hasBeenCancelled())
                {
                    subTask.cancel();
                }
            }
        }
    }

    /** @return a boolean value that indicates whether background task has been canceled */
    public BooleanValue getHasBeenCancelledValue()
    {
        return mHasBeenCancelledValue;
    }

    /**
     * @return true if this background task produces a status message; this method must return true
     *           if a task will invoke {@link #updateStatusMessage(String)}
     */
    public boolean hasStatusMessage()
    {
        return false;
    }

    /**
     * Updates this background task's status message to some human-readable value.
     * <p>
     * This method must only be invoked by the task's thread.
     * <p>
     * Rapidly updating the status message will not overwhelm the UI thread with messages to update
     * the status message. If this method is invoked while an earlier message is waiting to be
     * processed by the UI thread, only the newest message will be applied.
     * 
     * @param message the new status message
     */
    public void updateStatusMessage(String message)
    {
        assert BaseBackgroundTaskProject.nickCritical(isBackgroundTaskThread());
        assert BaseBackgroundTaskProject.nick(message != null);
        assert BaseBackgroundTaskProject.nick(hasStatusMessage());

        // Only the first update since the last dispatch posts an event; later ones overwrite
        // mNewStatusMessage. For example, "a", "b" and "c" sent before the event runs post once
        // and show "c".
        boolean needsToPostEvent = false;
        synchronized (mStatusMessageValue)
        {
            mNewStatusMessage = message;
            if (!mIsUpdatingStatusMessage)
            {
                mIsUpdatingStatusMessage = true;
                needsToPostEvent = true;
            }
        }
        if (needsToPostEvent)
        {
            mTaskManager.asyncExec(this::doUpdateStatusMessage);
        }
    }

    private void doUpdateStatusMessage()
    {
        assert BaseBackgroundTaskProject.nickCritical(isEventDispatchThread());

        String newStatusMessage;
        synchronized (mStatusMessageValue)
        {
            assert BaseBackgroundTaskProject.nick(mIsUpdatingStatusMessage);
            assert BaseBackgroundTaskProject.nick(mNewStatusMessage != null);
            newStatusMessage = mNewStatusMessage;
            // Clearing the flag under the same lock lets any update after this point post a new
            // event.
            mIsUpdatingStatusMessage = false;
            mNewStatusMessage = null;
        }
        mStatusMessageValue.setValue(newStatusMessage);
    }

    /** @return this task's sub tasks */
    public ListValue<BackgroundTask> getSubTasks()
    {
        return mSubTasks;
    }

    /** @return true if the current thread is this background task's thread */
    public boolean isBackgroundTaskThread()
    {
        return Thread.currentThread() == mBackgroundTaskThread;
    }

    protected boolean isEventDispatchThread()
    {
        return mTaskManager.isEventDispatchThread();
    }

    private void finishIfDone()
    {
        if (mIsRunningValue.getBoolValue() || !mSubTasks.isEmpty())
        {
            return;
        }
        if (mParentTask != null)
        {
            mParentTask.mSubTasks.remove(this);
            mParentTask.finishIfDone();
        }
        else
        {
            mTaskManager.finishedBackgroundTask(this);
        }
    }

    private final class BackgroundTaskRunnable implements Runnable
    {
        /** {@inheritDoc} */
        @Override
        public void run()
        {
            assert BaseBackgroundTaskProject.nick(BackgroundTask.getForCurrentThread() == null);
            // The thread is recorded before run so isBackgroundTaskThread holds inside it. The
            // thread is renamed to the localized task name.
            mBackgroundTaskThread = Thread.currentThread();
            mBackgroundTaskThread.setName(getName());
            CURRENT_BACKGROUND_TASK.get().mBackgroundTask = BackgroundTask.this;
            // Sub task lists and manager notices change only on the event dispatch thread. Only
            // top level tasks are reported to the manager as started.
            mTaskManager.asyncExec(() ->
            {
                mHasBeenCancelledValue.setBoolValue(false);
                mIsRunningValue.setBoolValue(true);
                if (mParentTask == null)
                {
                    mTaskManager.startedBackgroundTask(BackgroundTask.this);
                }
                taskStarted();
            });
            try
            {
                BackgroundTask.this.run();
            }
            catch (Throwable t)
            {
                // Any Throwable from run, including Errors, goes to the manager. The finally block
                // still posts completion.
                mTaskManager.handleBackgroundTaskCrash(BackgroundTask.this, t);
            }
            finally
            {
                // Cleared so the next task run on a pooled thread starts with no current task, as
                // asserted above.
                CURRENT_BACKGROUND_TASK.get().mBackgroundTask = null;
                assert BaseBackgroundTaskProject.nick(BackgroundTask.getForCurrentThread() == null);
                mTaskManager.asyncExec(() ->
                {
                    mIsRunningValue.setBoolValue(false);
                    // A task is finished once its own run has ended and no sub tasks remain. A
                    // finished sub task leaves its parent, and a finished top level task is
                    // reported. For example, if a parent returns while two sub tasks run, the
                    // manager hears when the second one ends.
                    finishIfDone();
                    taskCompleted();
                });
            }
        }
    }

    /** An executor that creates a new thread for each executed task */
    public static final Executor NEW_THREAD_EXECUTOR = command -> new Thread(command).start();

    /** See {@link #getTaskManager()}. */
    protected final BackgroundTaskManager mTaskManager;
    private final Executor mExecutor;
    private final BooleanValue mHasBeenCancelledValue = new SimpleBooleanValue(false);
    private final BooleanValue mIsRunningValue = new SimpleBooleanValue(false);
    private final SimpleStringValue mStatusMessageValue = new SimpleStringValue("");
    private BackgroundTask mParentTask;
    /**
     * Changed only on the event dispatch thread.
     */
    private final SimpleListValue<BackgroundTask> mSubTasks = new SimpleListValue<>(2);
    private Thread mBackgroundTaskThread;
    /**
     * Both fields are guarded by the mStatusMessageValue monitor.
     */
    private boolean mIsUpdatingStatusMessage;
    private String mNewStatusMessage;
}
