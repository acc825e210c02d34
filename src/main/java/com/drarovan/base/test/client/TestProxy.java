package com.drarovan.base.test.client;

/**
 * Proxy for a single Test that adds its check count and maximum run time.
 */
public class TestProxy extends TestOrTestNodeProxy<Test>
{
    public TestProxy(final TestExecutorProxy testExecutor, final Test target)
    {
        super(testExecutor, target);
    }

    public int getCheckCount()
    {
        return get(mTarget::getCheckCount);
    }

    public double getMaxRunTimeInSecs()
    {
        // Reads the target directly instead of going through get.
        return mTarget.getMaxTestRunTimeInSecs();
    }
}
