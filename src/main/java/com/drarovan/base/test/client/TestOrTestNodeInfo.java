/*
 * Holds the name, test class name, category and method name that describe one test or test node.
 * Subclasses say whether it is a node and build the matching TestOrTestNode from these values.
 */
package com.drarovan.base.test.client;

/**
 * Description of a test or test node from which a TestOrTestNode can be created.
 */
abstract class TestOrTestNodeInfo
{
    public TestOrTestNodeInfo(final String name, final String testClassName, final String testCategory,
        final String testMethodName)
    {
        mName = name;
        mTestClassName = testClassName;
        mTestCategory = testCategory;
        mTestMethodName = testMethodName;
    }

    public String getName()
    {
        return mName;
    }

    public String getTestClassName()
    {
        return mTestClassName;
    }

    public String getTestCategory()
    {
        return mTestCategory;
    }

    public String getTestMethodName()
    {
        return mTestMethodName;
    }

    @Override
    public String toString()
    {
        return mName;
    }

    /**
     * Lets a caller tell a node from a leaf test before creating anything.
     */
    public abstract boolean isTestNode();

    public abstract TestOrTestNode createTestOrTestNode();

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final String mName;
    private final String mTestClassName;
    private final String mTestMethodName;
    private final String mTestCategory;
}
