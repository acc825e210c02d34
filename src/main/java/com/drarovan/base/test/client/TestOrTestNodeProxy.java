/*
 * Wraps a TestOrTestNode so callers on another thread can run it and query its results. The run
 * methods start the target's run through asyncExec and then block on a waiting listener until the
 * run completes. The other methods forward each call to the target through the inherited get or
 * exec helpers and return its result.
 */
package com.drarovan.base.test.client;

import static com.drarovan.projects.BaseTestClientProject.nick;

import com.drarovan.base.async.WaitingAsyncTaskCompletedListener;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

public abstract class TestOrTestNodeProxy<T extends TestOrTestNode> extends Proxy<T>
{
    protected TestOrTestNodeProxy(final TestExecutorProxy testExecutor, final T target)
    {
        super(testExecutor, target);
    }

    public void run() throws Exception
    {
        // The listener is handed to the target's run so that the wait below returns only once the
        // run reports completion.
        final WaitingAsyncTaskCompletedListener listener = new WaitingAsyncTaskCompletedListener();
        asyncExec(() ->
        {
            mTarget.run(listener);
        });
        listener.waitForCompletion();
    }

    /**
     * Run the target and wait for it to complete, for at most the given time. A timeout of 0 waits without limit.
     */
    public void run(final double timeoutInSecs) throws Exception
    {
        assert nick(timeoutInSecs >= 0.0);

        // A timeout of 0 takes the unbounded path. A negative value also takes it when assertions
        // are disabled.
        if (timeoutInSecs <= 0.0)
            run();
        else
        {
            final WaitingAsyncTaskCompletedListener listener = new WaitingAsyncTaskCompletedListener();
            asyncExec(() ->
            {
                mTarget.run(listener);
            });
            // The seconds value is converted to milliseconds, and the cast drops any fraction; for
            // example 2.5 becomes 2500 and 0.0004 becomes 0.
            listener.waitForCompletion((long) (timeoutInSecs * 1000), TimeUnit.MILLISECONDS);
        }
    }

    public TestSummaryReport createTestSummaryReport()
    {
        return get(mTarget::createTestSummaryReport);
    }

    /**
     * Like the other count getters, this returns the target's own count through get.
     */
    public int getTotalTestCount()
    {
        return get(mTarget::getTotalTestCount);
    }

    public int getPassedTestCount()
    {
        return get(mTarget::getPassedTestCount);
    }

    public int getFailedTestCount()
    {
        return get(mTarget::getFailedTestCount);
    }

    public int getFailedTestNodeCount()
    {
        return get(mTarget::getFailedTestNodeCount);
    }

    public int getNotRunTestCount()
    {
        return get(mTarget::getNotRunTestCount);
    }

    public int getTestHangCount()
    {
        return get(mTarget::getTestHangCount);
    }

    public int getApplicationCrashCount()
    {
        return get(mTarget::getApplicationCrashCount);
    }

    public void writeJUnitXMLReport(final File file) throws IOException
    {
        // The lambda cannot let the checked IOException escape, so it stores it in this
        // one-element array. It is rethrown on the calling thread once exec returns.
        final IOException[] error = new IOException[1];
        exec(() ->
        {
            try
            {
                mTarget.writeJUnitXMLReport(file);
            }
            catch (final IOException e)
            {
                error[0] = e;
            }
        });
        if (error[0] != null)
            throw error[0];
    }

    public String getChecksAsText(final boolean includeStackTrace)
    {
        return get(() ->
        {
            return mTarget.getChecksAsText(includeStackTrace);
        });
    }
}
