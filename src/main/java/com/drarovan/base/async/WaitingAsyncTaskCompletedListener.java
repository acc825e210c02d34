package com.drarovan.base.async;

import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A thread-safe {@link AsyncTaskCompletedListener} which allows threads to block until the given async operation completes.
 */
public class WaitingAsyncTaskCompletedListener implements AsyncTaskCompletedListener {
    // AsyncTaskCompletedListener implementation.

    @Override
    public void taskCompleted() {
        assert BaseConcurrentProject.nick(mError == null);
        // The latch starts at 1, so the first callback releases every waiter. A second callback
        // leaves the count at 0 and is noticed only by the asserts.
        mLatch.countDown();
        assert BaseConcurrentProject.alexCritical(mLatch.getCount() == 0);
    }

    @Override
    public void errorExecutingTask(Exception error) {
        assert BaseConcurrentProject.nick(error != null);
        assert BaseConcurrentProject.nick(mError == null);
        // The error is stored before countDown. The latch's happens-before ordering lets waiters
        // read mError without it being volatile.
        mError = error;
        mLatch.countDown();
        assert BaseConcurrentProject.alexCritical(mLatch.getCount() == 0);
    }

    // Wait for listener to be called back with completion or error result.

    /**
     * Waits without a timeout for an error or a completion to be received.
     *
     * @throws Exception provided when an error during completion occurred
     */
    public void waitForCompletion() throws Exception {
        // This blocks indefinitely if neither callback ever arrives.
        assert BaseConcurrentProject.alexCritical(mLatch.getCount() >= 0);
        try {
            mLatch.await();
            if (mError != null) {
                // This rethrows the task's own exception instance on the waiting thread, so its
                // stack trace points to where the task threw.
                throw mError;
            }
        } catch (InterruptedException e) {
            // Interruption propagates unchanged. A later wait on this listener can still see the
            // outcome.
            throw e;
        }
    }

    /**
     * Will wait for an error or a result to be received, or throw an {@link AsyncTaskTimedOutException}. When debugging,
     * i.e. {@link DebugUtilities#isDebugging()} returns true, it will not time out, but continue indefinitely for convenience.
     *
     * @param timeout Timeout tries to unblock within limited time.
     * @param unit    Timeout tries to unblock within limited time.
     * @throws AsyncTaskTimedOutException provided when timeout expired
     * @throws Exception                  provided when an error during completion occurred
     */
    public void waitForCompletion(long timeout, TimeUnit unit) throws Exception {
        this.waitForCompletion(timeout, unit, true);
    }

    /**
     * Can be used to control if you want the blocking call to continue indefinitely if it takes longer,
     * e.g. if you're debugging.
     *
     * @param waitForeverWhenDebugging if true, waits without a timeout while debugging
     */
    public void waitForCompletion(long timeout, TimeUnit unit, boolean waitForeverWhenDebugging) throws Exception {
        // If we are debugging the application, we may be stepping through code instructions one line at a time.
        // When debugging, we do not time out and instead wait forever as having the {@link AsyncTaskTimedOutException}
        // tossed in the middle of debugging is annoying
        if (waitForeverWhenDebugging && DebugUtilities.isDebugging()) {
            waitForCompletion();
            return;
        }
        try {
            assert BaseConcurrentProject.alexCritical(mLatch.getCount() >= 0);
            // await returns false on timeout. It returns true at once if a callback already
            // arrived, even with a zero timeout.
            boolean completedInTime = mLatch.await(timeout, unit);
            if (!completedInTime) {
                throw new AsyncTaskTimedOutException(timeout, unit);
            }
            // The error is read only after the latch opened in time, so a call that timed out
            // never reports a late error.
            if (mError != null) {
                throw mError;
            }
        } catch (InterruptedException e) {
            throw e;
        }
    }

    // Error reported by the task, if any.

    private Exception mError;

    // Latch to support waiting.
    private final CountDownLatch mLatch = new CountDownLatch(1);

}
