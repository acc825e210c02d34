/*
 * Root of a test-node tree, standing for the test that was started: it returns itself as root and
 * gets the executor and application info from its TestExecutor.
 */
package com.drarovan.base.test.client;

/**
 * Test node which represents the actual test which was started.
 */
class RootTestNode extends TestNode {
    RootTestNode(final TestExecutor testExecutor) {
        mTestExecutor = testExecutor;
    }

    @Override
    public RootTestNode getRoot() {
        return this;
    }

    /** Always true. */
    @Override
    public boolean isTestNode() {
        return true;
    }

    @Override
    public TestExecutor getTestExecutor() {
        return mTestExecutor;
    }

    @Override
    public ApplicationInfo getApplicationInfo() {
        return mTestExecutor.getApplicationInfo();
    }

    private final TestExecutor mTestExecutor;
}
