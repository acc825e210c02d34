package com.drarovan.base.util;

import com.drarovan.base.concurrent.DelayScheduler;
import com.drarovan.projects.BaseUtilProject;

import java.util.TimerTask;

/**
 * A helper for reducing the number of events that would be processed otherwise.
 * When perform() is called more than once within the settle delay, only the latest task is run.
 * It is also useful for skipping intermediate states and directly processing the last state
 * (especially when the actual path is not important).
 */
public class RepeatedActionReducer
{
    private final long mSettleDelay;
    private final DelayScheduler mDelayScheduler;

    /**
     * Time runTask last finished, whether the task ran or was canceled; the settle window counts
     * from here.
     */
    private long mLastActionRunTime;
    private Task mLastTask;
    private TimerTask mTimerTask;


    public interface Task {
        boolean canRunTask();

        /**
         * Do lightweight preview operation for the latest task. (e.g. processing mouse cursor movement while discarding unnecessary waypoints)
         */
        void preview();

        /**
         * Do heavyweight operation for the latest task. (e.g., altering the spectrum)
         */
        void run();

        /**
         * Called when the task was requested but not executed, because another, more recent task replaced it
         * or because it could not run.
         */
        void canceled();
    }


    public RepeatedActionReducer(final long settleDelayInMs, final DelayScheduler scheduler) {
        mSettleDelay = settleDelayInMs;
        mDelayScheduler = scheduler;
    }

    public long getSettleDelay() {
        return mSettleDelay;
    }

    public DelayScheduler getDelayScheduler() {
        return mDelayScheduler;
    }

    public void perform(final Task task) {
        assert BaseUtilProject.nick (task != null);

        // A zero delay skips all batching and canRunTask(), running the task at once.
        if (mSettleDelay == 0) {
            task.run();
            return;
        }

        // Captured before the pending timer is cleared below, so during a burst each new task is
        // deferred rather than run at once.
        final boolean isWaitingForSettle = (mTimerTask != null);

        if (mTimerTask != null) {
            assert BaseUtilProject.nick (mLastTask != null);
            // The superseded task is told it will not run.
            mLastTask.canceled();
            mTimerTask.cancel();
            mTimerTask = null;
        }

        final long currentTimeMillis = System.currentTimeMillis();
        // Runs at once only if nothing is pending and the last run was at least one delay ago. For
        // example, with a 100 ms delay, a call 40 ms after a run is deferred by 100 ms.
        if ( !isWaitingForSettle && !isAdjusting() && (currentTimeMillis - mLastActionRunTime) >= mSettleDelay) {
            runTask(task);
        } else {
            mLastTask = task;
            mLastTask.preview();

            mTimerTask = mDelayScheduler.scheduleTimerTask(
                () -> {
                    // A newer perform() may have replaced mLastTask; then this timer is stale and
                    // its task is reported as canceled.
                    if (task == mLastTask) {
                        runTask(task);
                        mLastTask = null;
                    } else {
                        task.canceled();
                    }
                }
                , mSettleDelay);
        }
    }

    /**
     * Runs the pending task now instead of waiting; does nothing when no timer is pending.
     */
    public void flush() {
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;

            assert BaseUtilProject.nick(mLastTask != null);
            if (mLastTask != null) {
                runTask(mLastTask);
                mLastTask = null;
            }
        }
    }

    /**
     * Subclasses return true to force deferral even outside the settle window.
     */
    protected boolean isAdjusting() {
        return false;
    }

    public boolean hasDelayedTaskScheduled() {
        return mTimerTask != null;
    }

    private void runTask(final Task task) {
        if (task.canRunTask()) {
            task.run();
        } else {
            task.canceled();
        }
        mLastActionRunTime = System.currentTimeMillis();
        // Clears the timer reference so the next perform() is not treated as waiting for settle.
        mTimerTask = null;
        ranTask();
    }

    /**
     * Hook for subclasses, called after every run or cancellation done by runTask.
     */
    protected void ranTask() {
    }
}
