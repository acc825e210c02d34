/*
 * Drives one Test: it lists the children of a test node, or runs a leaf test between its root's
 * setup and teardown, turning failed assertions and checks into Check records with error and
 * warning counts. Work for the application's event thread goes through asyncExec, which counts
 * pending events so run can drain them before teardown; exec builds a blocking call on top of it
 * and rethrows a critical failure on the calling thread. While getChildren or run is active, a
 * pushed assertion handler routes assertions from non-framework projects into assertionFailed and
 * addCheck, and it is popped again before the method returns.
 */
package com.drarovan.base.testing;

import com.drarovan.base.JavaProject;
import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.debug.AssertionFailedHandler;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.test.protocol.AssertionFailedCheck;
import com.drarovan.base.test.protocol.AutoCorrectableCheck;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.CheckSeverity;
import com.drarovan.base.testing.service.TestRunnerClientHandler;
import com.drarovan.projects.BaseTestFrameworkProject;
import com.drarovan.projects.BaseTestProtocolProject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import static com.drarovan.projects.BaseTestFrameworkProject.LOG;
import static com.drarovan.projects.BaseTestFrameworkProject.claes;
import static com.drarovan.projects.BaseTestFrameworkProject.nick;

public class TestRunner
{
    public TestRunner(
        Test test,
        TestRunnerClientHandler clientHandler)
    {
        assert nick (test != null);
        assert nick (clientHandler != null);
        
        mTest = test;
        mClientHandler = clientHandler;
        // Taken once from the client handler's service; all event-thread work and thread checks
        // below go through this application.
        mApplication = clientHandler.getService ().getApplication ();
    }
    
    public Test getTest()
    {
        return mTest;
    }
    
    public TestRunnerClientHandler getClientHandler()
    {
        return mClientHandler;
    }
    
    public TestableApplication getApplication()
    {
        return mApplication;
    }
    
    /**
     * True only while run is inside the root test's setupDescendandTest call.
     */
    protected boolean isSettingUpTest()
    {
        return mIsSettingUpTest;
    }
    
    /**
     * Only for test nodes; returns the children after initChildren, or an empty list if a critical
     * check fails or anything else is thrown, the latter being recorded through mTest.fail first.
     */
    public final List<Test> getChildren()
    {
        assert nick (mTest.isTestNode ());
        
        mTestRunnerThread = Thread.currentThread ();
        
        final AssertionFailedHandler assertionFailedHandler = createAssertionFailedHandler ();
        
        // Pushed before the test is linked to this runner, so any assertion raised during
        // initChildren becomes a check of this test.
        AssertionFailedHandler.pushDefault (assertionFailedHandler);
        
        mTest.setTestRunner (this);
        
        try
        {
            mTest.initChildren ();
            
            return mTest.getChildren ();
        }
        catch (CriticalTestCheckFailedException e)
        {
        }
        catch (Throwable e)
        {
            try
            {
                // fail may itself throw a critical check exception; catching it lets the method
                // fall through to the empty list.
                mTest.fail ("Uncaught exception while listing children", e);
            }
            catch (CriticalTestCheckFailedException ee)
            {
            }
        }
        finally
        {
            AssertionFailedHandler.popDefault ();
        }

        return Collections.emptyList ();
    }
    
    /**
     * Must be called on the root of the hierarchy, whose parent is null.
     */
    public void cleanUpTestHierarchy()
    {
        assert nick (mTest.getParent () == null);
        
        mTest.cleanUpTestHierarchy ();
    }
    
    /**
     * Only for leaf tests; order is setup, started event, doRun, drain of pending events,
     * teardown, finished event, unlink and handler pop, then a log line.
     */
    public final void run()
    {
        assert nick (!mTest.isTestNode ());
        
        LOG.info ("Starting test " + mTest.getTestPath ());
        
        mTestRunnerThread = Thread.currentThread ();
        
        final AssertionFailedHandler assertionFailedHandler = createAssertionFailedHandler ();
        
        AssertionFailedHandler.pushDefault (assertionFailedHandler);
        
        mTest.setTestRunner (this);
        
        // A null root means the test has no setup or teardown step.
        final Test rootTestForSetup = mTest.getRootTestForSetup ();
        
        if (rootTestForSetup != null)
        {
            assert nick (!mIsSettingUpTest);
            
            mIsSettingUpTest = true;
            
            try
            {
                // If setup throws, the failure is recorded and run returns at once, so neither
                // doRun, teardown nor the started and finished notifications happen.
                rootTestForSetup.setupDescendandTest (mTest);
            }
            catch (Throwable e)
            {
                try
                {
                    mTest.fail ("Uncaught exception while running test", e);
                }
                catch (CriticalTestCheckFailedException ee)
                {
                }
                
                mTest.setTestRunner (null);
                
                AssertionFailedHandler.popDefault ();
                
                return;
            }
            finally
            {
                // Cleared whether setup succeeded or threw.
                mIsSettingUpTest = false;
            }
        }
        
        // Queued through asyncExec so it is counted in mUnprocessedEventCount like any other test
        // event.
        asyncExec (this::testStartedOnEventThread);
        
        try
        {
            doRun ();
        }
        catch (CriticalTestCheckFailedException e)
        {
            // TODO Maybe report something here?
        }
        catch (Throwable e)
        {
            try
            {
                mTest.fail ("Uncaught exception while running test", e);
            }
            catch (CriticalTestCheckFailedException ee)
            {
                // TODO Maybe report something here?
            }
        }
        finally
        {
            // We need to make sure that all events we started on the event thread
            // get processed before we exit this method
            final Runnable e = () -> { };
            
            // Each pass hands an empty runnable to the application's exec, and the loop repeats
            // while any counted event, including ones posted by events that just ran, is still
            // unprocessed.
            while (mUnprocessedEventCount.get () > 0)
                mApplication.exec (e);
            
            if (rootTestForSetup != null)
            {
                try
                {
                    // The second argument is true only when no errors were counted; warnings do
                    // not affect it.
                    rootTestForSetup.tearDownDescendantTest (mTest, mErrors == 0);
                }
                catch (Throwable t)
                {
                    try
                    {
                        mTest.fail ("Uncaught exception while tearing down descendant test setup", t);
                    }
                    catch (CriticalTestCheckFailedException ee)
                    {
                    }
                }
            }
            
            // The finished notification is queued, then this runner's exec blocks on its latch
            // until the empty runnable has run on the event thread.
            asyncExec (this::testFinishedOnEventThread);
            
            // Make sure all events were completed before moving on to another test
            exec (e);
            
            mTest.setTestRunner (null);
            
            AssertionFailedHandler.popDefault ();
            
            // Level follows the counts: 0 errors and 0 warnings logs info, 1 error and 3 warnings
            // logs an error, 0 errors and 2 warnings logs a warning.
            if (mErrors == 0 && mWarnings == 0)
                LOG.info ("Test " + mTest.getTestPath () + " completed successfully");
            else if (mErrors > 0)
                LOG.error ("Test " + mTest.getTestPath () + " completed with " + mErrors + " errors and " + mWarnings + " warnings");
            else
                LOG.warning ("Test " + mTest.getTestPath () + " completed with " + mWarnings + " warnings");
        }
        
        mTestRunnerThread = null;
    }

    protected void testStartedOnEventThread()
    {
        assert nick (mApplication.isEventDispatchThread ());
        
        getApplication ().testStartedOnEventThread (this.getTest ());
    }
    
    protected void testFinishedOnEventThread()
    {
        assert nick (mApplication.isEventDispatchThread ());
        
        getApplication ().testFinishedOnEventThread (this.getTest ());
    }
    
    /**
     * Captures the handler that is the default before the push, so assertions from the two
     * framework projects still reach it and its answer is returned, while all others become checks
     * of this test and return false.
     */
    protected AssertionFailedHandler createAssertionFailedHandler()
    {
        final var previousAssertionFailedHandler = AssertionFailedHandler.getDefault ();
        
        return new AssertionFailedHandler()
        {
            @Override
            public boolean assertionFailed(
                String author, 
                JavaProject project, 
                AssertionSeverity severity, 
                String description,
                StackTraceElement[] stackTrace)
            {
                if (project == BaseTestFrameworkProject.INSTANCE || project == BaseTestProtocolProject.INSTANCE)
                    return previousAssertionFailedHandler.assertionFailed (author, project, severity, description, stackTrace);
                
                TestRunner.this.assertionFailed (author, project, severity, description, stackTrace);
                
                return false;
            }
        };
    }
    
    protected void doRun() throws Throwable
    {
        mTest.run ();
    }
    
    protected void assertionFailed(
        String author, 
        JavaProject project, 
        AssertionSeverity severity, 
        String description,
        StackTraceElement[] stackTrace)
    {
        // The top stack frame's text is the key for repeats, so stackTrace must have at least one
        // element.
        final var actualLocation = stackTrace[0].toString ();
        
        // mChecks is guarded by its own monitor here, in addCheck and in getChecks.
        synchronized (mChecks)
        {
            // A repeat at the same location only raises that check's hit count; no new check is
            // added and no error or warning is counted.
            for (final var check: mChecks)
            {
                if (check instanceof AssertionFailedCheck)
                {
                    final var afCheck = (AssertionFailedCheck) check;
                    
                    if (afCheck.getLocation ().equals (actualLocation))
                    {
                        afCheck.increaseHitCount ();

                        // Repeats are logged while the hit count is at most 5; the message at
                        // exactly 5 announces the cutoff, and counts of 6 or more log nothing.
                        final int kMaxHitCountForLogging = 5;

                        if (afCheck.getHitCount () <= kMaxHitCountForLogging)
                        {
                            LOG.error (
                                "Assertion at " 
                                    + afCheck.getLocation () 
                                    + " failed again for test " 
                                    + mTest.getTestPath () 
                                    + " (" 
                                    + afCheck.getHitCount () 
                                    + " times)" 
                                    + (afCheck.getHitCount () == kMaxHitCountForLogging
                                        ? ". This assertion will no longer be logged."
                                        : ""));
                        }
                        
                        return;
                    }
                }
            }
            
            final var check = 
                new AssertionFailedCheck (
                    author,
                    project.getName (),
                    severity,
                    description,
                    stackTrace);
            
            // addCheck takes the same monitor again, which Java allows for the holding thread, and
            // may throw a critical check exception, in which case the debugger check below is
            // skipped.
            addCheck (check);
            
            // The client handler decides from the location whether to break into the debugger.
            mClientHandler.checkIfShouldBreakInDebuggerWhenAssertionFails (actualLocation);
        }
    }
    
    /**
     * When the client handler allows correction while running and the check is auto-correctable
     * with a non-empty correction name, the test corrects it and raises a warning instead of this
     * check being stored or counted.
     */
    protected void addCheck(Check check)
    {
        if (mClientHandler.shouldAutoCorrectWhileRunning ()
            && check instanceof AutoCorrectableCheck)
        {
            final AutoCorrectableCheck autoCorrectableCheck =
                (AutoCorrectableCheck) check;
            
            if (! autoCorrectableCheck.getAutoCorrectName ().isEmpty ())
            {
                mTest.autoCorrect (autoCorrectableCheck);
                mTest.warning ("Auto corrected error");
            
                return;
            }
        }
        
        synchronized (mChecks)
        {
            // Stored before counting, so getChecks includes it even when a critical exception is
            // thrown below.
            mChecks.add (check);
        }
         
        final CheckSeverity severity = check.getSeverity ();
        
        // Errors and warnings are handled alike: the break hook is skipped for tests expected to
        // fail, the counter rises, the check is logged, and a critical check aborts the caller;
        // other severities are only stored.
        if (severity == CheckSeverity.ERROR)
        {
            if (! mTest.shouldFail ())
                mClientHandler.checkIfShouldBreakOnError ();
            
            ++mErrors;
            
            LOG.error ("Check failed for test " + mTest.getTestPath () + ": " + check.getName (), check.getStackTrace ());
            
            if (check.isCritical ())
                throw new CriticalTestCheckFailedException (mTest, check);
        }
        else if (severity == CheckSeverity.WARNING)
        {
            if (! mTest.shouldFail ())
                mClientHandler.checkIfShouldBreakOnWarning ();
            
            ++mWarnings;

            LOG.warning ("Check failed for test " + mTest.getTestPath () + ": " + check.getName (), check.getStackTrace ());

            if (check.isCritical ())
                throw new CriticalTestCheckFailedException (mTest, check);
        }
     }

    /**
     * Must not run on the event thread, since it waits for a task that only the event thread can
     * run.
     */
    void exec(Runnable r)
    {
        assert claes (r != null);
        assert nick (! isEventDispatchThread ());
        
        final CountDownLatch latch = new CountDownLatch (1);
        
        // One-element array so the lambda can hand the exception back; the latch's countDown and
        // await make the write visible to this thread after await returns.
        final CriticalTestCheckFailedException [] error = new CriticalTestCheckFailedException [1];
        
        asyncExec (() ->
        {
            try
            {
                r.run ();
            }
            catch (CriticalTestCheckFailedException e)
            {
                // Returning inside try still runs the finally block, so the latch is always
                // released, also when r throws something else.
                error [0] = e;
                
                return;
            }
            finally
            {
                latch.countDown ();
            }
        });
        
        try
        {
            latch.await ();
        }
        catch (InterruptedException e)
        {
            // An interrupt is recorded as a failure of the test; fail may throw a critical
            // exception here.
            mTest.fail ("Error waiting for test event to complete on event thread", e);
        }
        
        if (error [0] != null)
            throw error [0];
    }
    
    /**
     * The count is raised before posting, so run's drain loop cannot see zero while this event is
     * still queued.
     */
    protected void asyncExec(Runnable r)
    {
        assert nick (r != null);
        assert nick (mUnprocessedEventCount.get () >= 0);
        
        mUnprocessedEventCount.incrementAndGet ();
        
        mApplication.asyncExec (() -> processTestEvent (r));
    }
    
    private void processTestEvent(Runnable r)
    {
        assert nick (isEventDispatchThread ());
        assert nick (r != null);
        assert nick (mUnprocessedEventCount.get () > 0);

        try
        {
            r.run ();
            
            afterChangeRunByTestOnEventThread ();
        }
        catch (CriticalTestCheckFailedException e)
        {
            assert nick (e.getTest () == mTest);

            // Exception has already been reported, so only log it to make sure it doesn't fly by unnoticed.
            LOG.error ("Critical test check failed while running test " + e.getTest (), e);
        }
        finally
        {
            // Lowered in finally, so the count falls even when r throws.
            mUnprocessedEventCount.decrementAndGet ();
        }
    }
    
    /**
     * Hook for subclasses, called after each event runnable that finishes without throwing.
     */
    protected void afterChangeRunByTestOnEventThread()
    {
        assert nick (isEventDispatchThread ());
    }
    
    public boolean isEventDispatchThread()
    {
        return mApplication.isEventDispatchThread ();
    }
    
    /**
     * True only on the thread that last entered run or getChildren.
     */
    public boolean isTestRunnerThread()
    {
        return Thread.currentThread () == mTestRunnerThread;
    }
    
    public List<Check> getChecks()
    {
        synchronized (mChecks)
        {
            // A copy under the lock, so callers can iterate while checks keep being added.
            return new ArrayList<> (mChecks);
        }
    }
    
    /**
     * Compares the error count before and after r; with 3 errors before and one new error inside r
     * the counts differ and the result is false. Warnings never change the result.
     */
    boolean checkSuccessful(Runnable r)
    {
        final int errorCountAtStart = mErrors;
        
        try
        {
            r.run ();
        }
        catch (CriticalTestCheckFailedException e)
        {
            // Critical errors always get rethrown so although we catch
            // the exception here, we don't have to do anything with it.
        }
        
        return errorCountAtStart == mErrors;
    }
    
    /**
     * Re-posts each callback through asyncExec, so listener code runs on the event thread and
     * counts as a pending event that run waits for.
     */
    final AsyncTaskCompletedListener inNewEvent(final AsyncTaskCompletedListener listener)
    {
        assert nick (listener != null);
        
        return new AsyncTaskCompletedListener()
        {
            @Override
            public void errorExecutingTask(Exception e)
            {
                TestRunner.this.asyncExec (() -> listener.errorExecutingTask (e));
            }

            @Override
            public void taskCompleted()
            {
                TestRunner.this.asyncExec (() -> listener.taskCompleted ());
            }
        };
    }
    
    /**
     * Raised by asyncExec, lowered after each event finishes; run polls it until it reaches zero.
     */
    private final AtomicInteger mUnprocessedEventCount = new AtomicInteger (0);
    
    private Thread mTestRunnerThread;
    
    private final TestRunnerClientHandler mClientHandler;
    
    private final TestableApplication mApplication;
    private final Test mTest;
    
    private boolean mIsSettingUpTest;
    
    /**
     * Counts of ERROR and WARNING checks added; repeated assertions at one location count only
     * once.
     */
    private int mErrors;
    private int mWarnings;
    private final List<Check> mChecks = new ArrayList<> ();
}
