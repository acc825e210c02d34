/*
 * Inner node of a test tree that owns an observable list of child tests and nodes, each pointed
 * back at this node as its parent. Counts are computed by summing over the children recursively,
 * and the passed and has-been-run flags are recomputed whenever children are copied, read or
 * merged. A run starts every child with one shared listener and finishes the node only after all
 * of them have reported back. Serialization writes the base fields and then the children, and
 * mergeTestNodeInfo reconciles the children with a fresh listing. Most methods assert they are on
 * the event dispatch thread.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.CheckSeverity;
import com.drarovan.base.test.protocol.TestDataLocations;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleListValue;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import static com.drarovan.projects.BaseTestClientProject.nick;

public class TestNode extends TestOrTestNode
{
    /**
     * Every path that adds a child (copy, read, merge) also sets the child's parent to this node.
     */
    final protected SimpleListValue<TestOrTestNode> mChildren = new SimpleListValue<>();

    /**
     * Recomputed on each merge from the accumulated checks; when true it forces the node to fail
     * and counts it once in getFailedTestNodeCount.
     */
    private boolean mHadErrorListingChildren;

    protected TestNode(String name, String testClassName, String testCategory, String testMethodName)
    {
        super(name, testClassName, testCategory, testMethodName);
    }

    protected TestNode()
    {
        super("", "", "", "");
    }

    /**
     * Base fields are read first and then the children, matching the order write uses.
     */
    protected TestNode(BinaryInputStream in, TestDataLocations testDataLocations,
            int protocolVersion) throws IOException
    {
        super(in, testDataLocations, protocolVersion);
        readChildTests(in, testDataLocations, protocolVersion);
    }

    /**
     * A deep copy: the listing-error flag is copied and each child is copied through createCopy,
     * so the new tree shares no nodes with the source.
     */
    TestNode(TestNode sourceTestNode)
    {
        super(sourceTestNode);
        mHadErrorListingChildren = sourceTestNode.mHadErrorListingChildren;
        copyChildrenFrom(sourceTestNode);
    }

    /**
     * Clears first so repeated calls do not duplicate children, and re-parents each copy so it
     * points at this node rather than at the source's node; the passed state is then rebuilt from
     * the copies.
     */
    void copyChildrenFrom(TestNode sourceTestNode)
    {
        mChildren.clear();
        for (TestOrTestNode sourceChildTest: sourceTestNode.mChildren) {
            TestOrTestNode childTest = sourceChildTest.createCopy();
            mChildren.add(childTest);
            childTest.setParent(this);
        }
        updatePassedStateFromChildren();
    }

    @Override
    public TestNode createCopy()
    {
        return new TestNode(this);
    }

    @Override
    public void write(BinaryOutputStream out, TestDataLocations testDataLocations) throws IOException
    {
        // The child block must follow the base fields, because the reading constructor consumes
        // them in that order.
        super.write(out, testDataLocations);
        writeChildTests(out, testDataLocations);
    }

    @Override
    public boolean isTestNode()
    {
        return true;
    }

    @SuppressWarnings("unchecked")
    public ListValue<TestOrTestNode> getChildren()
    {
        return mChildren;
    }

    /**
     * Linear scan that returns the first child with an equal name, or null when none matches.
     */
    public TestOrTestNode getChildWithName(String name)
    {
        assert nick(isEventDispatchThread());
        assert nick(name != null);
        assert nick(!name.isEmpty());

        for (TestOrTestNode childTest: mChildren.getValue()) {
            if (childTest.getName().equals(name))
                return childTest;
        }

        return null;
    }

    /**
     * Resolves one slash-separated segment per level: "a/b/c" finds child "a", then asks it for
     * "b/c". It returns null when a segment is missing or names a Test before the path ends. An
     * empty path returns this node, so "a/" resolves to child "a" itself.
     */
    public TestOrTestNode getDescendent(String path)
    {
        assert nick(isEventDispatchThread());

        if (path.isEmpty())
            return this;

        int slash = path.indexOf('/');
        if (slash < 0)
            return getChildWithName(path);

        String childName = path.substring(0, slash);
        TestOrTestNode child = getChildWithName(childName);

        return (child instanceof TestNode)
                ? ((TestNode) child).getDescendent(path.substring(slash + 1))
                : null;
    }

    @Override
    protected void doRun(int phase, AsyncTaskCompletedListener asyncTaskCompletedListener, Predicate<Test> testFilter)
    {
        // Snapshot of the children, so the list being started and the size the completion check
        // compares against stay fixed even if mChildren changes during the run.
        List<TestOrTestNode> children = new ArrayList<>(getChildren().getValue());

        // A node with no children finishes at once with zero duration, so its parent's listener
        // still receives exactly one completion from it.
        if (children.isEmpty()) {
            startedRunningNode();
            finishedRunningNode(0.0, asyncTaskCompletedListener);
            return;
        }

        // One listener is shared by all children. An error counts as a completion just like
        // success, and the node finishes only when the count reaches the snapshot size, so each
        // child must call back exactly once. For example, children taking 1.5, 2.0 and 0.5 seconds
        // give the node a duration of 4.0.
        AsyncTaskCompletedListener childTestsFinishedListener
                = new AsyncTaskCompletedListener()
        {
            @Override
            public void errorExecutingTask(Exception e)
            {
                mErrors.add(e);
                childTestFinished();
            }

            @Override
            public void taskCompleted()
            {
                childTestFinished();
            }

            private void childTestFinished()
            {
                // The counter is not synchronized; it relies on every callback arriving on the
                // event dispatch thread, which this assertion checks.
                assert nick(isEventDispatchThread());
                mCompletedCount++;
                if (mCompletedCount == children.size()) {
                    double duration = children.stream().mapToDouble(t ->
                            t.getDuration().getDoubleValue()).sum();
                    finishedRunningNode(duration, asyncTaskCompletedListener);
                }
            }

            private int mCompletedCount;

            private final List<Exception> mErrors = new ArrayList<>();
        };

        // The node is marked running before any child starts, so even a child that completes
        // immediately cannot finish the node before it was started.
        startedRunningNode();

        for (TestOrTestNode childTest: children)
            childTest.run(phase, childTestsFinishedListener, testFilter);
    }

    /**
     * Has-been-run is set at the start as well as at the end, so a node counts as run while its
     * children are still in progress.
     */
    private void startedRunningNode()
    {
        assert nick(isEventDispatchThread());
        mRunning.setBoolValue(true);

        mHasBeenRun.setBoolValue(true);
    }

    /**
     * The node passes only if every test under it passed and its children were listed without
     * error; for example, 4 passed out of 5 marks it failed. The completion listener may be null.
     */
    private void finishedRunningNode(double duration, AsyncTaskCompletedListener asyncTaskCompletedListener)
    {
        assert nick(isEventDispatchThread());

        int totalTestCount = getTotalTestCount();
        int passedTestCount = getPassedTestCount();
        if (passedTestCount != totalTestCount || mHadErrorListingChildren) {
            mPassed.setBoolValue(false);
        } else {
            mPassed.setBoolValue(true);
        }

        mRunning.setBoolValue(false);

        mHasBeenRun.setBoolValue(true);

        mDuration.setDoubleValue(duration);

        if (asyncTaskCompletedListener != null)
            asyncTaskCompletedListener.taskCompleted();
    }

    /**
     * An empty node returns zero here and in getPassedTestCount, so after a run it passes unless
     * it had a listing error.
     */
    @Override
    public int getTotalTestCount()
    {
        int totalTestCount = 0;
        for (TestOrTestNode childTest: mChildren)
            totalTestCount += childTest.getTotalTestCount();
        return totalTestCount;
    }

    @Override
    public int getPassedTestCount()
    {
        int passedTestCount = 0;
        for (TestOrTestNode childTest: mChildren)
            passedTestCount += childTest.getPassedTestCount();
        return passedTestCount;
    }

    @Override
    public int getApplicationCrashCount()
    {
        int applicationCrashCount = 0;
        for (TestOrTestNode childTest : mChildren)
            applicationCrashCount += childTest.getApplicationCrashCount();
        return applicationCrashCount;
    }

    @Override
    public int getTestHangCount()
    {
        int testHangCount = 0;
        for (TestOrTestNode childTest : mChildren)
            testHangCount += childTest.getTestHangCount();
        return testHangCount;
    }

    @Override
    public int getFailedTestCount()
    {
        int failedTestCount = 0;
        for (TestOrTestNode childTest: mChildren)
            failedTestCount += childTest.getFailedTestCount();
        return failedTestCount;
    }

    @Override
    public int getFailedTestNodeCount()
    {
        // Adds one for this node's own listing error to the failed-node counts of all its
        // descendants.
        int failedTestNodeCount = hadErrorListingChildren() ? 1 : 0;
        for (TestOrTestNode childTest: mChildren)
            failedTestNodeCount += childTest.getFailedTestNodeCount();
        return failedTestNodeCount;
    }

    @Override
    public int getNotRunTestCount()
    {
        int notRunTestCount = 0;
        for (TestOrTestNode childTest: mChildren)
            notRunTestCount += childTest.getNotRunTestCount();
        return notRunTestCount;
    }

    @Override
    public int getTimedOutCount()
    {
        int timedOutCount = 0;
        for (TestOrTestNode childTest: mChildren)
            timedOutCount += childTest.getTimedOutCount();
        return timedOutCount;
    }

    /**
     * Replaces any existing children. A 32-bit count is read first, then that many children, each
     * built by TestOrTestNode.read and parented to this node.
     */
    public void readChildTests(BinaryInputStream in, TestDataLocations testDataLocations,
            int protocolVersion) throws IOException
    {
        assert nick(isEventDispatchThread());

        mChildren.clear();

        int childCount = in.readInt32();
        for (int i = 0; i < childCount; i++) {
            TestOrTestNode childTest = TestOrTestNode.read(in, testDataLocations, protocolVersion);
            mChildren.add(childTest);
            childTest.setParent(this);
        }
        updatePassedStateFromChildren();
    }

    public void writeChildTests(BinaryOutputStream out,
            TestDataLocations testDataLocations) throws IOException
    {
        assert nick(isEventDispatchThread());

        // Writes the count and then each child in list order, which is the exact layout
        // readChildTests expects.
        out.writeInt32(mChildren.getCount());
        for (TestOrTestNode child: mChildren)
            child.write(out, testDataLocations);
    }

    @Override
    public void visitTests(Consumer<Test> consumer)
    {
        assert nick(isEventDispatchThread());

        for (TestOrTestNode child: mChildren)
            child.visitTests(consumer);
    }

    /**
     * Pre-order: the node is passed to the consumer before any of its descendants. visitTests, by
     * contrast, never passes the node itself.
     */
    @Override
    public void visitHierarchy(Consumer<TestOrTestNode> consumer)
    {
        assert nick(isEventDispatchThread());

        consumer.accept(this);
        for (TestOrTestNode child: mChildren)
            child.visitHierarchy(consumer);
    }

    @Override
    public void visitTestNodes(Consumer<TestNode> consumer)
    {
        assert nick(isEventDispatchThread());

        consumer.accept(this);

        for (TestOrTestNode child: mChildren)
            child.visitTestNodes(consumer);
    }

    @Override
    protected void writeJUnitXMLReportContents(Writer out) throws IOException
    {
        // A node adds no XML of its own; the report is its children's entries written in list
        // order.
        for (TestOrTestNode childTest: mChildren)
            childTest.writeJUnitXMLReportContents(out);
    }

    public boolean hadErrorListingChildren()
    {
        return mHadErrorListingChildren;
    }

    /**
     * Merges a fresh listing into the existing subtree while keeping existing child objects
     * wherever name and kind still match. Checks are appended rather than replaced, so they
     * accumulate across merges, and the error flag is recomputed over all of them.
     */
    void mergeTestNodeInfo(TestNodeInfo testNodeInfo, boolean testsCanBeDeleted)
    {
        assert nick(isEventDispatchThread());
        assert nick(testNodeInfo != null);
        assert nick(testNodeInfo instanceof TestNodeInfo);

        List<Check> testNodeInfoCheckList = testNodeInfo.getChecks();

        mChecks.addAll(testNodeInfoCheckList);
        mHadErrorListingChildren = hasChecksWithSeverity(CheckSeverity.ERROR);

        // Iterates over a copy so children can be removed mid-loop. A child is dropped when the
        // listing lacks it and deletion is allowed, or when it switched between test and node; the
        // next loop then re-adds a switched child in its new kind.
        for (TestOrTestNode child: new ArrayList<>(mChildren)) {
            TestOrTestNodeInfo childInfo = testNodeInfo.getChildInfo(child.getName());

            if ((testsCanBeDeleted && childInfo == null)
                    || childInfo != null && childInfo.isTestNode() != child.isTestNode())
            {
                mChildren.remove(child);
            }
        }

        // Missing children are created from their info. Existing nodes are merged recursively,
        // while existing tests are left unchanged so the results they already hold are kept.
        for (TestOrTestNodeInfo childInfo: testNodeInfo.getChildren()) {
            TestOrTestNode child = getChildWithName(childInfo.getName());

            if (child == null) {
                TestOrTestNode childTest = childInfo.createTestOrTestNode();
                mChildren.add(childTest);
                childTest.setParent(this);
            }
            else if (child.isTestNode()) {
                ((TestNode)child).mergeTestNodeInfo((TestNodeInfo)childInfo, testsCanBeDeleted);
            }
        }

        updatePassedStateFromChildren();
    }

    /**
     * Fails the node if any descendant test or node failed or if its own listing had errors.
     * Has-been-run is true only when no test below is still unrun, so an empty node counts as run.
     */
    private void updatePassedStateFromChildren()
    {
        int testsWithFailedChecks = getFailedTestCount();
        int testNodesWithFailedChecks = getFailedTestNodeCount();

        if (testsWithFailedChecks > 0 || testNodesWithFailedChecks > 0 || mHadErrorListingChildren) {
            mPassed.setBoolValue(false);
        }
        else {
            mPassed.setBoolValue(true);
        }

        mHasBeenRun.setBoolValue(getNotRunTestCount() == 0);
    }

    @Override
    public void listAutoCorrectNames(List<String> result)
    {
        // Collects this node's own names first and then those of its children, depth-first.
        super.listAutoCorrectNames(result);

        for (TestOrTestNode child: mChildren)
            child.listAutoCorrectNames(result);
    }

    @Override
    public void autoCorrect(String name)
    {
        super.autoCorrect(name);

        for (TestOrTestNode child: mChildren)
            child.autoCorrect(name);
    }
}
