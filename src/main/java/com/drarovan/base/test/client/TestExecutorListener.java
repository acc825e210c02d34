/*
 * Callback interface for test-run events: the test hierarchy being updated, a test being queued, a
 * test starting or finishing on a client, and the link to the test server being lost. Every method
 * has a default body that only asserts its arguments are non-null, so an implementer overrides
 * just the events it cares about.
 */
package com.drarovan.base.test.client;

import static com.drarovan.projects.BaseTestClientProject.nick;

public interface TestExecutorListener
{
    default void testHierarchyUpdated(TestNode rootTest, TestExecutor testExecutor)
    {
        assert nick(rootTest != null);
        assert nick(testExecutor != null);
    }

    default void testQueued(Test test, TestExecutor testExecutor)
    {
        assert nick(test != null);
        assert nick(testExecutor != null);
    }

    /**
     * Start and finish also pass the client the test runs on, so a listener can tell parallel runs
     * on different clients apart.
     */
    default void startedRunningTest(Test test, TestClient testClient, TestExecutor testExecutor)
    {
        assert nick(test != null);
        assert nick(testClient != null);
        assert nick(testExecutor != null);
    }

    default void finishedRunningTest(Test test, TestClient testClient, TestExecutor testExecutor)
    {
        assert nick(test != null);
        assert nick(testClient != null);
        assert nick(testExecutor != null);
    }

    default void communicationsLostWithTestServer(TestClient testClient, TestExecutor testExecutor)
    {
        assert nick(testClient != null);
        assert nick(testExecutor != null);
    }
}
