package com.drarovan.base.testing;

import com.drarovan.base.test.protocol.Check;
import com.drarovan.projects.BaseTestFrameworkProject;

/**
 * An exception thrown when a critical test check fails, see {@link Checker#critical()}.
 */
class CriticalTestCheckFailedException extends RuntimeException {

    /**
     * Both arguments must be non-null and the check must be critical. The message includes the
     * test's string form.
     */
    public CriticalTestCheckFailedException(Test test, Check check) {
        super("Critical test check failed in test " + test);
        assert BaseTestFrameworkProject.nick(test != null);
        assert BaseTestFrameworkProject.nick(check != null);
        assert BaseTestFrameworkProject.nick(check.isCritical());

        this.mTest = test;
        this.mCheck = check;
    }

    /**
     * Gets the test that the check was added to.
     */
    public Test getTest() {
        return mTest;
    }

    /**
     * Gets the actual check.
     */
    public Check getCheck() {
        return mCheck;
    }

    private final Test mTest;
    private final Check mCheck;
}
