package com.drarovan.base.async;

import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.projects.BaseConcurrentProject;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * A thread-safe {@link AsyncTaskResultListener} which allows threads to block until the given async operation completes.
 */
public class WaitingAsyncTaskResultListener<ResultType> implements AsyncTaskResultListener<ResultType> {
    // AsyncTaskResultListener implementation.

    @Override
    public void taskCompleted(ResultType result) {
        // A null result is legal, so completion is tracked by the latch and not by mResult.
        assert BaseConcurrentProject.nick(mResult == null);
        assert BaseConcurrentProject.nick(mError == null);
        // The result is stored before countDown. The latch's happens-before ordering lets waiters
        // read mResult and mError without them being volatile.
        mResult = result;

        // Release the waiting threads.
        mLatch.countDown();
    }

    @Override
    public void errorExecutingTask(Exception error) {
        assert BaseConcurrentProject.nick(error != null);
        assert BaseConcurrentProject.nick(mError == null);
        mError = error;

        // Release the waiting threads.
        mLatch.countDown();
    }

    // Wait for listener to be called back with completion or error result.

    /**
     * Waits without a timeout for an error or a result to be received.
     *
     * @return the async result of the operation
     * @throws Exception provided when an error during completion occurred
     */
    public ResultType waitForCompletion() throws Exception {
        // Any number of threads may wait. All of them see the same outcome, and calls made after
        // completion return at once.
        mLatch.await();
        if (mError != null) {
            throw mError;
        }
        // This may be null if the task itself returned null.
        return mResult;
    }

    /**
     * Will wait for an error or a result to be received, or throw an {@link AsyncTaskTimedOutException}. When debugging,
     * i.e. {@link DebugUtilities#isDebugging()} returns true, it will not time out, but continue indefinitely for convenience.
     *
     * @param timeout Timeout tries to unblock within limited time.
     * @param unit    Timeout tries to unblock within limited time.
     * @return the async result of the operation
     * @throws AsyncTaskTimedOutException provided when timeout expired
     * @throws Exception                  provided when an error during completion occurred
     */
    public ResultType waitForCompletion(long timeout, TimeUnit unit) throws Exception {
        return this.waitForCompletion(timeout, unit, true);
    }

    /**
     * Can be used to control if you want the blocking call to continue indefinitely if it takes longer,
     * e.g. if you're debugging.
     *
     * @param waitForeverWhenDebugging if true, waits without a timeout while debugging
     */
    public ResultType waitForCompletion(long timeout, TimeUnit unit, boolean waitForeverWhenDebugging)
            throws Exception {
        // If we are debugging the application, we may be stepping through code instructions one line at a time.
        // When debugging, we do not time out and instead wait forever as having the {@link AsyncTaskTimedOutException}
        // tossed in the middle of debugging is annoying
        if (waitForeverWhenDebugging && DebugUtilities.isDebugging()) {
            return waitForCompletion();
        }

        // A zero or negative timeout checks the latch once without waiting.
        boolean completedInTime = mLatch.await(timeout, unit);
        if (completedInTime) {
            if (mError != null) {
                throw mError;
            }
            return mResult;
        } else {
            // A result that arrives after this timeout is still stored, and a later wait can pick
            // it up.
            throw new AsyncTaskTimedOutException(timeout, unit);
        }
    }

    // Outcome of the task.

    // Only the result or the error will be set.
    private ResultType mResult;
    /**
     * If both fields are set, the wait methods report the error rather than the result.
     */
    private Exception mError;

    // Latch to support waiting.
    private final CountDownLatch mLatch = new CountDownLatch(1);

}
