/*
 * Proxy over a TestNode that fetches its descendants or children through the base class's get
 * helper and wraps each result in a new node or test proxy tied to the same executor proxy. Each
 * call builds new proxy objects, so proxies returned by separate calls for the same test are
 * distinct objects.
 */
package com.drarovan.base.test.client;

import java.util.ArrayList;
import java.util.List;

public class TestNodeProxy extends TestOrTestNodeProxy<TestNode>
{
    public TestNodeProxy(TestExecutorProxy testExecutor, TestNode target)
    {
        super(testExecutor, target);
    }

    public TestOrTestNodeProxy<? extends TestOrTestNode> getDescendent(String testPath)
    {
        // Returns null when the path does not resolve, and in that case no proxy is built.
        TestOrTestNode test = get(() -> mTarget.getDescendent(testPath));
        if (test == null)
            return null;

        if (test instanceof TestNode)
            return new TestNodeProxy(getTestExecutor(), (TestNode) test);

        // Any result that is not a TestNode is cast to Test and wrapped in a TestProxy.
        return new TestProxy(getTestExecutor(), (Test) test);
    }

    @SuppressWarnings("Convert2Diamond")
    public List<TestOrTestNodeProxy<? extends TestOrTestNode>> getChildren()
    {
        // The target's list is read through get, and a proxy is built for every entry, in the
        // target's order.
        List<TestOrTestNode> tests = get(() -> mTarget.getChildren().getValue());
        if (tests == null)
            return null;

        List<TestOrTestNodeProxy<? extends TestOrTestNode>> result = new ArrayList<>();
        for (TestOrTestNode test: tests) {
            if (test instanceof TestNode)
                result.add(new TestNodeProxy(getTestExecutor(), (TestNode) test));
            else
                result.add(new TestProxy(getTestExecutor(), (Test) test));
        }

        return result;
    }
}
