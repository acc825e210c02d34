/*
 * Immutable description of a single leaf test: its four identifying strings plus its time limit,
 * expected-failure flag, phase and parallel flag. It reports itself as not a test node, and
 * createTestOrTestNode turns it into a fresh Test carrying the same values, which is how a merge
 * adds tests that were not present before.
 */
package com.drarovan.base.test.client;

class TestInfo extends TestOrTestNodeInfo
{
    public TestInfo(String name, String testClassName, String testCategory, String testMethodName, double maxRunTimeInSecs, boolean shouldFail, int phase, boolean shouldRunInParallel)
    {
        super(name, testClassName, testCategory, testMethodName);

        mMaxRunTimeInSecs = maxRunTimeInSecs;
        mShouldFail = shouldFail;
        // The phase has no getter; it is kept only so it can be passed on to the Test built by
        // createTestOrTestNode.
        mPhase = phase;
        mShouldRunInParallel = shouldRunInParallel;
    }

    public double getMaxRunTimeInSecs()
    {
        return mMaxRunTimeInSecs;
    }

    public boolean shouldFail()
    {
        return mShouldFail;
    }

    @Override
    public boolean isTestNode()
    {
        return false;
    }

    public boolean shouldRunInParallel()
    {
        return mShouldRunInParallel;
    }

    @Override
    public Test createTestOrTestNode()
    {
        return new Test(getName(), getTestClassName(), getTestCategory(), getTestMethodName(),
                mMaxRunTimeInSecs, mShouldFail, mPhase, mShouldRunInParallel);
    }

    private final double mMaxRunTimeInSecs;
    private final boolean mShouldFail;
    private final int mPhase;
    private final boolean mShouldRunInParallel;
}
