package com.drarovan.base.test.client;

import com.drarovan.projects.BaseTestClientProject;

import java.io.IOException;

/**
 * Exception which gets thrown if we could no longer communicate with the
 * test-server.
 */
public class CommunicationsLostWithTestServerException extends IOException {
    public CommunicationsLostWithTestServerException(final Test test, final IOException cause) {
        super("Communications lost with test server", cause);
        mTest = test;

        // Only a concrete running test is accepted, never the root test node. getTest depends on
        // this. These checks run only when assertions are enabled.
        assert BaseTestClientProject.nick(test != null);
        assert BaseTestClientProject.nick(!test.isTestNode());
    }

    /**
     * Get the actual test.
     * <p>
     * Never the {@link Test#getRoot() test node}.
     * </p>
     *
     * @return the test which was actually running. An invocation of {@link Test#isTestNode()}
     *      returns {@code false}
     */
    public Test getTest() {
        return mTest;
    }

    private final Test mTest;
}
