/*
 * Mutable listing of a test node as received: its four identifying strings, its child infos in the
 * order they were added, and the checks reported while listing it. TestNode.mergeTestNodeInfo
 * reads the children and checks to reconcile an existing tree, and createTestOrTestNode uses the
 * same merge to build a new tree. The getters return the live lists.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.test.protocol.Check;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
class TestNodeInfo extends TestOrTestNodeInfo
{
    public TestNodeInfo(String name, String testClassName, String testCategory,
            String testMethodName)
    {
        super(name, testClassName, testCategory, testMethodName);
    }

    @Override
    public boolean isTestNode()
    {
        return true;
    }

    public List<TestOrTestNodeInfo> getChildren()
    {
        return mChildren;
    }

    public void addChild(TestOrTestNodeInfo childInfo)
    {
        mChildren.add(childInfo);
    }

    /**
     * Linear scan that returns the first child info with an equal name, or null when none matches.
     */
    public TestOrTestNodeInfo getChildInfo(String name)
    {
        for (TestOrTestNodeInfo childInfo: mChildren) {
            if (childInfo.getName().equals(name))
                return childInfo;
        }

        return null;
    }

    public List<Check> getChecks()
    {
        return mChecks;
    }

    public void addCheck(Check check)
    {
        mChecks.add(check);
    }

    @Override
    public TestNode createTestOrTestNode()
    {
        // Merging into a freshly built node with no children creates every child recursively, so
        // the deletion flag has no effect here.
        TestNode testNode = new TestNode(getName(), getTestClassName(), getTestCategory(),
                getTestMethodName());
        testNode.mergeTestNodeInfo(this, false);
        return testNode;
    }

    private final List<TestOrTestNodeInfo> mChildren = new ArrayList<>();
    private final List<Check> mChecks = new ArrayList<>();
}
