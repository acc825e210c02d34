package com.drarovan.base.test.client;

/**
 * Run state of a single test. PASSED and FAILED describe a run that has finished.
 */
public enum TestRunState
{
    /**
     * Test has not been run.
     */
    NOT_RUN,

    /**
     * Test has been queued to be executed but not actually started being executed yet.
     */
    QUEUED,
    
    /**
     * A thread is actually running the test.
     */
    RUNNING,
    
    /**
     * The test ran successfully.
     */
    PASSED,
    
    /**
     * The test ran and there was a test failure.
     */
    FAILED;
}
