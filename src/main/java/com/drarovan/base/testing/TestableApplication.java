/*
 * Describes the application under test to the runner: identity and build details, a factory for
 * its test registry, and hooks that default to doing nothing, called around listing the test
 * hierarchy and around each test. TestRunner calls the two per-test hooks on the event thread.
 */
package com.drarovan.base.testing;

import com.drarovan.base.concurrent.EventProcessor;

public interface TestableApplication extends EventProcessor
{
    public String getName();
    public String getVersion();
    public String getRevisionId();
    public String getBranchName();
    public int getRevisionNumber();
    
    public TestRegistry createTestRegistry();
    
    default public void waitUntilReadyToRunTests()
    {
    }
    
    default public void startedListingTestHierarchyOnEventThread()
    {
    }

    default public void finishedListingTestHierarchyOnEventThread()
    {
    }

    default public void testStartedOnEventThread(Test test)
    {
    }

    default public void testFinishedOnEventThread(Test test)
    {
    }
}
