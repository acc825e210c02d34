/*
 * Base class for a tree of tests: node tests build their children once through initChildren, which
 * calls the listChildren hook, links parents and then notifies each child, while leaf tests are
 * executed by run, which calls beforeRun, doRun and afterRun in that order. Each test reaches its
 * TestRunner through mTestRunner, which setTestRunner attaches and cleanUpTestHierarchy later
 * detaches from the test nodes after pruning empty nodes. Checks and failures become protocol
 * Check objects that are forwarded to the runner, and they are silently dropped while no runner is
 * attached. Work for the event dispatch thread is handed to the runner with exec, and the waitFor
 * methods block with a timeout that can be stretched when the client handler asks to ignore
 * timeouts.
 */
package com.drarovan.base.testing;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.async.AsyncTaskTimedOutException;
import com.drarovan.base.async.WaitingAsyncTaskCompletedListener;
import com.drarovan.base.async.WaitingAsyncTaskResultListener;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.log.Log;
import com.drarovan.base.test.protocol.AutoCorrectableCheck;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.ComparisonFailedCheck;
import com.drarovan.base.test.protocol.ComparisonPassedCheck;
import com.drarovan.base.test.protocol.FailedCheck;
import com.drarovan.base.test.protocol.FileComparisonFailedCheck;
import com.drarovan.base.test.protocol.PassedCheck;
import com.drarovan.base.test.protocol.TimeoutExpiredCheck;
import com.drarovan.base.testing.service.TestRunnerClientHandler;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.base.vfs.VFSFile;

import static com.drarovan.projects.BaseTestFrameworkProject.nick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

public abstract class Test implements Cloneable {

    /**
     * Runs a leaf test on the test runner thread: beforeRun, doRun and afterRun in order with no
     * finally, so a throw from beforeRun or doRun skips afterRun and propagates to the caller.
     */
    public final void run() throws Throwable {
        assert nick(mTestRunner != null);
        assert nick(isTestRunnerThread());
        assert nick(!isTestNode());
        beforeRun();
        doRun();
        afterRun();
    }

    protected void beforeRun() throws Throwable {
    }

    protected abstract void doRun() throws Throwable;

    protected void afterRun() throws Throwable {
    }

    /**
     * Hands r to the runner for asynchronous execution; the assertion requires this test to be the
     * runner's current test.
     */
    public void asyncExec(final Runnable r) {
        assert nick(mTestRunner != null);
        assert nick(mTestRunner.getTest() == this);
        mTestRunner.asyncExec(r);
    }

    public void exec(final Runnable r) {
        assert nick(mTestRunner != null);
        assert nick(!isEventDispatchThread());
        mTestRunner.exec(r);
    }

    /**
     * On the event dispatch thread the supplier is called directly; elsewhere it is passed to exec
     * and its result comes back through a one-element array that is read right after exec returns,
     * so the value is only there if exec has run the supplier by then.
     */
    public <T> T getOpt(final Supplier<T> supplier) {
        if (isEventDispatchThread()) {
            return supplier.get();
        } else {
            final Object[] t = new Object[1];
            exec(() -> { t[0] = supplier.get(); });
            return (T)t[0];
        }
    }

    /**
     * Like getOpt, but it also records a not-null check on the result through ObjectChecker before
     * returning it.
     */
    public <T> T get(final Supplier<T> supplier) {
        final T t = getOpt(supplier);
        check(t).isNotNull();
        return t;
    }

    /**
     * Same hand-off as getOpt, but an Exception thrown by the callable inside exec is stored and
     * rethrown on the calling thread; Errors are not caught here.
     */
    public <T> T callOpt(final Callable<T> callable) throws Exception {
        if (isEventDispatchThread()) {
            return callable.call();
        } else {
            final Object[] t = new Object[1];
            final Exception[] e = new Exception[1];
            exec(() -> {
                try {
                    t[0] = callable.call();
                } catch (Exception e_) {
                    e[0] = e_;
                }
            });

            if (e[0] != null) {
                throw e[0];
            } else {
                return (T)t[0];
            }
        }
    }

    public <T> T call(final Callable<T> callable) throws Exception {
        final T t = callOpt(callable);
        check(t).isNotNull();
        return t;
    }

    @Override
    public String toString() {
        return getTestName();
    }

    public abstract String getTestName();

    /**
     * Makes a name usable in paths by replacing each '/', the separator used by getTestPath and
     * getTestWithPath; for example "a/b" becomes "a_b".
     */
    protected static String validTestName(final String testName) {
        return testName.replace('/', '_');
    }

    /**
     * Joins names from the top down with '/'; a parent whose path is empty adds no prefix, so
     * under a root with an empty name, child "A" gives "A" and its child "B" gives "A/B".
     */
    public String getTestPath() {
        final Test parent = getParent();
        if (parent == null) {
            return getTestName();
        } else {
            final String parentPath = parent.getTestPath();
            if (parentPath.isEmpty()) {
                return getTestName();
            } else {
                return parentPath + "/" + getTestName();
            }
        }
    }

    /**
     * Builds the path relative to rootTest, leaving out rootTest's own name: with the chain
     * rootTest, P, this (named T), the result is "P/T". If rootTest is not an ancestor, the loop
     * stops at the top of the tree, and the assertion fires first when assertions are enabled.
     */
    public String getTestPath(final Test rootTest) {
        assert nick(rootTest != null);
        String path = getTestName();
        for (Test parent = getParent(); parent != rootTest; parent = parent.getParent()) {
            assert nick(parent != null);
            if (parent == null) {
                break;
            }
            path = parent.getTestName() + "/" + path;
        }
        return path;
    }

    /**
     * Linear scan by exact name; the first match wins, and null means no child has that name.
     */
    public final Test getChildWithName(final String childName) {
        for (final Test child : getChildren()) {
            if (child.getTestName().equals(childName)) {
                return child;
            }
        }
        return null;
    }

    /**
     * Resolves a relative path one segment at a time, splitting at the first '/'; an empty
     * remainder means this test, so "A/" yields child A. A path with '/' at index 0 is not split
     * and is looked up whole as a child name. Returns null as soon as a segment has no matching
     * child.
     */
    public Test getTestWithPath(final String path) {
        if (path.isEmpty()) {
            return this;
        }

        final int slash = path.indexOf('/');
        if (slash > 0) {
            final String childName = path.substring(0, slash);
            final Test child = getChildWithName(childName);
            if (child == null) {
                return null;
            } else {
                final String remaining = path.substring(slash + 1);
                return child.getTestWithPath(remaining);
            }
        } else {
            return getChildWithName(path);
        }
    }

    public abstract boolean isTestNode();

    protected boolean canNodeBeEmpty() {
        return false;
    }

    /**
     * Only valid on test nodes after initChildren; returns the live list, which
     * removeEmptyTestNodes later edits in place.
     */
    public final List<Test> getChildren() {
        assert nick(isTestNode());
        assert nick(mChildren != null);
        return mChildren;
    }

    /**
     * Called once per node while a runner is attached. The first loop links every child to its
     * parent before the second loop runs any addedToParent hook, so each hook sees all siblings
     * already linked. A throwing hook is recorded as a non-critical failure, and the remaining
     * children still get theirs. A node left without children is reported as failed unless
     * canNodeBeEmpty allows it.
     */
    final void initChildren() throws Throwable {
        assert nick(isTestNode());
        assert nick(mChildren == null);
        assert nick(mTestRunner != null);
        mChildren = new ArrayList<>();
        listChildren(mChildren);
        assert nick(!mChildren.contains(this));

        for (final Test child : mChildren) {
            assert nick(child != null);
            assert nick(child.mParent == null);
            assert nick(!child.getTestName().contains("/"),
                        "Test name for test of type " + child.getClass().getName() + " contains '/': " + child.getTestName());

            child.mParent = this;
            assert nick(child.mParent == this);
            assert nick(child.mChildren == null);
        }

        for (final Test child : mChildren) {
            try {
                child.addedToParent();
            } catch (final Throwable e) {
                fail("Could not call addedToParent on child test " + child.getTestName(), e, false);
            }
        }

        if (mChildren.isEmpty() && !canNodeBeEmpty()) {
            fail("Test node " + getTestPath() + " has no children");
        }
    }

    /**
     * Only for the root, on the runner thread. Empty nodes are pruned first so
     * afterTestHierachyUpdated sees the final tree, and the runner is detached last, after those
     * hooks have run with it still attached.
     */
    void cleanUpTestHierarchy() {
        assert nick(isTestNode());
        assert nick(getParent() == null);
        assert nick(isTestRunnerThread());
        removeEmptyTestNodes();
        afterTestHierachyUpdated();
        finishedUpdatingTestHierarchy();
    }

    /**
     * Detaches the runner from each test node after its children, depth first; leaf tests are not
     * detached here, and the final assertion expects them to have no runner already.
     */
    private void finishedUpdatingTestHierarchy() {
        if (isTestNode()) {
            assert nick(isTestRunnerThread());
            if (mChildren != null) {
                for (final Test child : mChildren) {
                    child.finishedUpdatingTestHierarchy();
                }
            }
            setTestRunner(null);
        }
        assert nick(mTestRunner == null);
    }

    protected void afterTestHierachyUpdated() {
        if (isTestNode() && mChildren != null) {
            for (final Test child : mChildren) {
                child.afterTestHierachyUpdated();
            }
        }
    }

    /**
     * Prunes depth first, so a child that becomes empty after its own pruning is removed as well,
     * but only if its canNodeBeEmpty allows empty nodes; removal goes through the iterator to keep
     * the traversal valid.
     */
    private void removeEmptyTestNodes() {
        assert nick(isTestNode());
        if (mChildren != null) {
            final Iterator<Test> i = mChildren.iterator();
            while (i.hasNext()) {
                final Test child = i.next();
                if (child.isTestNode()) {
                    child.removeEmptyTestNodes();
                    if (child.canNodeBeEmpty() && child.getChildren().isEmpty()) {
                        i.remove();
                    }
                }
            }
        }
    }

    /**
     * Hook for node subclasses to add their children. The default adds none, so a node that does
     * not override it fails in initChildren unless canNodeBeEmpty returns true.
     */
    protected void listChildren(final Collection<? super Test> children)
            throws Throwable {
        assert nick(isTestNode());
    }

    /**
     * Records the message as a FailedCheck that carries the current stack trace, with its two
     * flags passed as false and true.
     */
    public void warning(final String message) {
        addCheck(new FailedCheck(message, false, true, Thread.currentThread().getStackTrace()));
    }

    public DoubleChecker check(final String name, final double result) {
        return new DoubleChecker(this, result, name);
    }

    public DoubleChecker check(final double result) {
        return new DoubleChecker(this, result);
    }

    public IntChecker check(final String name, final int result) {
        return new IntChecker(this, result, name);
    }

    public IntChecker check(final int result) {
        return new IntChecker(this, result);
    }

    public LongChecker check(final String name, final long result) {
        return new LongChecker(this, result, name);
    }

    public LongChecker check(final long result) {
        return new LongChecker(this, result);
    }

    public StringChecker check(final String name, final String result) {
        return new StringChecker(this, result, name);
    }

    public StringChecker check(final String result) {
        return new StringChecker(this, result);
    }

    public ObjectChecker<Object> check(final String name, final Object object) {
        return new ObjectChecker<>(this, object, name);
    }

    public ObjectChecker<Object> checkCorrectable(final String name, final String autoCorrectName, final Object object) {
        return new ObjectChecker<>(this, object, name, autoCorrectName);
    }

    /**
     * The display name comes from getObjectAsString, evaluated through getOpt so that it runs on
     * the event dispatch thread.
     */
    public ObjectChecker<Object> check(final Object object) {
        return new ObjectChecker<>(this, object, getOpt(()-> getObjectAsString(object)));
    }

    public FileChecker check(final String name, final File file) {
        return new FileChecker(this, file, name);
    }

    public FileChecker check(final File file) {
        return new FileChecker(this, file);
    }

    /**
     * Only VFS files backed by a local File can be checked; otherwise a failure is recorded and
     * the FileChecker is created with a null file.
     */
    public FileChecker check(final String name, final VFSFile file) {
        final File f = file.asFile();
        if (f ==null) {
            fail("Cannot check VFSFiles that are not local files: " + file.toString());
        }
        return check(name, f);
    }

    public FileChecker check(final VFSFile file) {
        final File f = file.asFile();
        if (f ==null) {
            fail("Cannot check VFSFiles that are not local files: " + file.toString());
        }
        return check(f);
    }

    /**
     * Records a pass or a failure under label either way, whereas check(boolean) records only
     * failures.
     */
    public void check(final String label, final boolean pass) {
        if (pass) {
            addCheck(new PassedCheck(label));
        } else {
            addCheck(new FailedCheck(label));
        }
    }

    public void check(final boolean bool) {
        if (!bool){
            fail("Check failed");
        }
    }

    /**
     * Returns false when no runner is attached; otherwise the runner decides.
     */
    protected boolean checkSuccessful(final Runnable runnable) {
        final TestRunner testRunner = getTestRunner();
        if (testRunner == null) {
            return false;
        }
        return testRunner.checkSuccessful(runnable);
    }

    /**
     * TestResultDisplayable objects supply their own display text, and null becomes "null".
     */
    public String getObjectAsString(final Object o) {
        if (o == null) {
            return "null";
        } else if (o instanceof TestResultDisplayable) {
            return ((TestResultDisplayable)o).getStringToDisplay();
        } else {
            return o.toString();
        }
    }

     public <T> T cast(final Object object, final Class<T> type) {
        check(object).isNotNull();
        return castOpt(object, type);
    }

     /**
      * A null object returns null without a type check; a mismatched type records a failure, and
      * the object is still returned through the unchecked cast.
      */
     public <T> T castOpt(final Object object, final Class<T> type) {
        check(type).isNotNull();
        if (object == null) {
            return null;
        } else if (!type.isAssignableFrom(object.getClass())) {
            fail("Expected object of type " + type.getName() + " but found " + object.getClass().getName());
        }
        return (T)object;
    }

    /**
     * Each fail overload asserts a non-empty label or a non-null throwable and adds a FailedCheck;
     * the overloads with isCritical pass that flag on to the check.
     */
    public void fail(final String label) {
        assert nick(label != null);
        assert nick(!label.isEmpty());
        addCheck(new FailedCheck(label));
    }

    public void fail(final String label, final boolean isCritical) {
        assert nick(label != null);
        assert nick(!label.isEmpty());
        addCheck(new FailedCheck(label, isCritical));
    }

    public void fail(final String message, final Throwable e) {
        assert nick(message != null);
        assert nick(!message.isEmpty());
        assert nick(e != null);
        addCheck(new FailedCheck(message, e));
    }

    public void fail(final String message, final Throwable e, final boolean isCritical) {
        assert nick(message != null);
        assert nick(!message.isEmpty());
        assert nick(e != null);
        addCheck(new FailedCheck(message, e, isCritical));
    }

    public void fail(final Throwable e) {
        assert nick(e != null);
        addCheck(new FailedCheck(e));
    }

    public void fail(final Throwable e, final boolean isCritical) {
        assert nick(e != null);
        addCheck(new FailedCheck(e, isCritical));
    }

    /**
     * A pass records only the name and the expected value; a failure records expected and actual,
     * with an empty string as the second argument and the current stack trace.
     */
    protected final void addCheck(final String name, final boolean pass, final String result, final String expected, final boolean isCritical) {
        if (pass) {
            addCheck(new ComparisonPassedCheck(name, expected));
        } else {
            addCheck(new ComparisonFailedCheck(name, "", expected, result, isCritical, false, Thread.currentThread().getStackTrace()));
        }
    }

    /**
     * Every check passes through here; with no runner attached, as after cleanUpTestHierarchy
     * detaches the nodes, the check is dropped silently.
     */
    protected void addCheck(final Check check) {
        final TestRunner testRunner = getTestRunner();
        if (testRunner != null) {
            testRunner.addCheck(check);
        }
    }

    /**
     * The defaults of shouldFail, getTimeout, getPhase and shouldRunInParallel equal the TestCase
     * annotation defaults.
     */
    public boolean shouldFail() {
        return false;
    }

    public double getTimeout() {
        return 0;
    }

    public int getPhase() {
        return 0;
    }

    public boolean shouldRunInParallel() {
        return true;
    }

    public Test getParent() {
        return mParent;
    }

    protected void addedToParent() throws Throwable {
        assert nick(mParent != null);
    }

    public TestRunner getTestRunner() {
        return mTestRunner;
    }

    /**
     * The assertion allows only attaching a runner to a detached test or detaching an attached
     * one, never replacing one runner with another.
     */
    void setTestRunner(final TestRunner testRunner) {
        assert nick((mTestRunner != null) != (testRunner != null));
        mTestRunner = testRunner;
    }

    /**
     * Delegates up the parent chain; a test without a parent returns null unless a subclass
     * overrides this.
     */
    public TestRegistry getTestRegistry() {
        return mParent != null ? mParent.getTestRegistry() : null;
    }

    public boolean isEventDispatchThread() {
        return mTestRunner != null && mTestRunner.isEventDispatchThread();
    }

    public boolean isTestRunnerThread() {
        return mTestRunner != null && mTestRunner.isTestRunnerThread();
    }

    protected final VFSFile getTestDataFile(final String path) {
        return getTestDataFile(path, true);
    }

    /**
     * Requires getTestRegistry to be non-null. A failed lookup records a failure, and with
     * mustExist the result is also checked to be an existing file.
     */
    protected VFSFile getTestDataFile(final String path, final boolean mustExist) {
        final VFSFile file = getTestRegistry().getTestDataLocations().getTestDataFile(path);
        if (file == null) {
            fail("Cannot lookup test data file with path " + path);
        }
        if (mustExist) {
            check(file).isFile();
        }
        return file;
    }

    protected VFSFile getTestDataDirectory(final String path) {
        final VFSFile dir = getTestRegistry().getTestDataLocations().getTestDataFile(path);
        if (dir == null) {
            fail("Cannot lookup test data directory with path " + path);
        }
        check(dir).isDirectory();
        return dir;
    }

    @Override
    public Test clone() {
        try {
            return (Test)super.clone();
        } catch (final CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Copies this test shallowly with clone and clears the hierarchy fields; initChildren requires
     * the parent and children of a listed child to be null.
     */
    protected Test createChild() {
        final Test child = clone();
        child.mParent = null;
        child.mChildren = null;
        child.mTestRunner = null;
        return child;
    }

    /**
     * Climbs while the parent has the same class and returns the highest test whose parent has a
     * different class: for X, A1, A2 with A2 as this and both A of class A, it returns A1. Returns
     * null if the same-class chain reaches a test that has no parent.
     */
    protected Test getRootTestForSetup() { // Can return null
        final Test parent = getParent();
        if (parent == null) {
            return null;
        } else if (parent.getClass() != getClass()) {
            return this;
        } else {
            return parent.getRootTestForSetup();
        }
    }

    /**
     * Hook called on the test returned by getRootTestForSetup for one of its same-class
     * descendants; the default only asserts that relationship.
     */
    protected void setupDescendandTest(final Test descendantTest) throws Exception {
        assert nick(isTestNode());
        assert nick(descendantTest != null);
        assert nick(descendantTest.getClass() == getClass());
        assert nick(getParent() != null);
        assert nick(descendantTest.getRootTestForSetup() == this);
    }

    protected void tearDownDescendantTest(final Test descendantTest, final boolean passed) throws Throwable {
        assert nick(isTestNode());
        assert nick(descendantTest != null);
        assert nick(descendantTest.getClass() == getClass());
        assert nick(getParent() != null);
        assert nick(descendantTest.getRootTestForSetup() == this);
    }

    public TestRunnerClientHandler getClientHandler() {
        final TestRunner testRunner = getTestRunner();
        if (testRunner == null) {
            return null;
        } else {
            return testRunner.getClientHandler();
        }
    }

    /**
     * The event processor is the runner's application.
     */
    public EventProcessor getEventProcessor() {
        assert nick(mTestRunner != null);
        return mTestRunner.getApplication();
    }

    /**
     * Waits on the latch in millisecond slices through waitForCompletion. A
     * CriticalTestCheckFailedException passes through unchanged; any other exception, including
     * the IllegalStateException thrown after a timeout, is wrapped in a new IllegalStateException.
     */
    public void waitForLatch(final String name, final CountDownLatch latch, final long timeout, final TimeUnit timeUnit) {
        try {
            waitForCompletion(name, timeout, timeUnit, (ms)->{ if(latch.await(ms, TimeUnit.MILLISECONDS)) { return null; } else { throw new AsyncTaskTimedOutException(timeout, timeUnit); } });
        } catch (CriticalTestCheckFailedException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * When the client handler asks to ignore timeouts, the loop waits in 1000 ms slices as long as
     * that setting stays on, counting the budget down but not below 0; for a 5 s timeout, three
     * timed-out slices leave 2000 ms. Otherwise the loop exits at once with the full budget, and
     * an interrupt sets the budget to 0. A last wait uses whatever remains; if it yields no
     * result, a TimeoutExpiredCheck is recorded and an IllegalStateException is thrown.
     */
    public <T> T waitForCompletion(final String name, final long timeout, final TimeUnit timeUnit, final Waitable<T> waitable) throws Exception {
        assert nick(!isEventDispatchThread());
        assert nick(timeout > 0);
        long remainingTimeInMs = timeUnit.toMillis(timeout);
        for(;;) {
            if (!shouldIgnoreTimeouts()) {
                break;
            }
            try {
                return waitable.await(1000l);
            } catch (final InterruptedException e) {
                remainingTimeInMs = 0;
                break;
            } catch (final AsyncTaskTimedOutException e) {
                remainingTimeInMs -= 1000l;
                remainingTimeInMs = Math.max(0l, remainingTimeInMs);
            }
        }

        if (remainingTimeInMs > 0) {
            try {
                return waitable.await(remainingTimeInMs);
            } catch (final InterruptedException | AsyncTaskTimedOutException e) {
                // Time expired...
            }
        }

        addCheck(new TimeoutExpiredCheck(name, timeout, timeUnit));
        throw new IllegalStateException();
    }

    /**
     * Both overloads let the listener wait for the slice length in milliseconds; this one returns
     * null from each slice.
     */
    public void waitForAsyncTask(final String name, final WaitingAsyncTaskCompletedListener listener, final long timeout, final TimeUnit timeUnit) throws Exception {
        waitForCompletion(name, timeout, timeUnit, (ms)-> {
            listener.waitForCompletion(ms, TimeUnit.MILLISECONDS, false);
            return null;
        });
    }

    public <T> T  waitForAsyncTask(final String name, final WaitingAsyncTaskResultListener<T> listener, final long timeout, final TimeUnit timeUnit) throws Exception {
        return waitForCompletion(name, timeout, timeUnit, (ms)->listener.waitForCompletion(ms, TimeUnit.MILLISECONDS, false));
    }

    /**
     * False when there is no client handler.
     */
    protected boolean shouldIgnoreTimeouts() {
        final TestRunnerClientHandler clientHandler = getClientHandler();
        return clientHandler != null && clientHandler.shouldIgnoreTimeouts();
    }

    /**
     * File comparison failures correct themselves. Other comparison failures go to
     * autoCorrect(name, actual), which does nothing unless overridden, and any other check type is
     * ignored.
     */
    public void autoCorrect(final AutoCorrectableCheck autoCorrectableCheck) {
        if (autoCorrectableCheck instanceof FileComparisonFailedCheck) {
            ((FileComparisonFailedCheck)autoCorrectableCheck).autoCorrect();
        } else if (autoCorrectableCheck instanceof ComparisonFailedCheck) {
            final ComparisonFailedCheck comparisonFailed = (ComparisonFailedCheck)autoCorrectableCheck;
            autoCorrect(comparisonFailed.getAutoCorrectName(), comparisonFailed.getActual());
        }
    }

    public void autoCorrect(final String autoCorrectName, final String actual) {
    }

    protected final boolean shouldAutoCorrectWhileRunning() {
        final TestRunnerClientHandler clientHandler = getClientHandler();
        return clientHandler != null && clientHandler.shouldAutoCorrectWhileRunning();
    }

    /**
     * Asks the runner to wrap the listener; a runner must be attached.
     */
    protected final AsyncTaskCompletedListener inNewEvent(final AsyncTaskCompletedListener listener) {
        assert nick(listener != null);
        final TestRunner testRunner = getTestRunner();
        assert nick(testRunner != null);
        return testRunner.inNewEvent(listener);
    }

    public static Log LOG = Log.get("test");

    protected static ListValue<Test> EMPTY_LIST = new SimpleListValue<Test>();

    /**
     * Set by the parent's initChildren, and null for a root.
     */
    private Test mParent;

    /**
     * Attached and detached only through setTestRunner; while it is null, checks are dropped.
     */
    private TestRunner mTestRunner;
    /**
     * Null until initChildren builds it, and used only by test nodes.
     */
    private List<Test> mChildren;
}
