/*
 * Wraps a TestExecutor so its operations are reached through the Proxy base class's exec, get and
 * asyncExec helpers rather than called directly. It passes null as its own executor and returns
 * itself from getTestExecutor, so child proxies built from it all share this one executor proxy.
 * Methods that throw checked exceptions catch them inside the lambda and rethrow them on the
 * calling side after exec returns. The root node proxy is built once, when the object is
 * constructed.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.util.ParseException;

import java.io.File;
import java.io.IOException;

import static com.drarovan.projects.BaseTestClientProject.nick;

public class TestExecutorProxy extends Proxy<TestExecutor>
{
    public TestExecutorProxy(TestExecutor target)
    {
        super(null, target);
    }

    @Override
    public TestExecutorProxy getTestExecutor()
    {
        return this;
    }

    @Override
    public boolean isEventDispatchThread()
    {
        return mTarget.isEventDispatchThread();
    }

    public TestNodeProxy getRootTest()
    {
        return mRootTest;
    }

    public void setOption(String name, String value) throws ParseException
    {
        // A captured local must be effectively final, so the exception is carried out of the
        // lambda in a one-element array; after exec returns, a non-null entry is rethrown to the
        // caller.
        ParseException[] error = new ParseException[1];

        exec(() -> {
            try {
                mTarget.setOption(name, value);
            } catch (ParseException e) {
                error[0] = e;
            }
        });

        if (error[0] != null)
            throw error[0];
    }

    public void loadTestResults(File file) throws IOException
    {
        // Same pattern as setOption: any IOException from the target is stored and rethrown here,
        // so callers see the load failure as if they had called the target directly.
        IOException[] error = new IOException[1];

        exec(() -> {
           try {
               mTarget.loadTestResults(file);
           } catch (IOException e) {
               error[0] = e;
           }
        });

        if (error[0] != null)
            throw error[0];
    }

    public void loadPreviousTestResults(File file) throws IOException
    {
        IOException[] error = new IOException[1];

        exec(() -> {
            try {
                mTarget.loadPreviousTestResults(file);
            } catch (IOException e) {
                error[0] = e;
            }
        });

        if (error[0] != null)
            throw error[0];
    }

    public TestResults getPreviousTestResults()
    {
        return get(mTarget::getPreviousTestResults);
    }

    /**
     * Unlike the other setters this uses asyncExec and carries no result or exception back to the
     * caller.
     */
    public void setPreviousTestResults(TestResults testResults)
    {
        asyncExec(() -> mTarget.setPreviousTestResults(testResults));
    }

    public void saveTestResults(File file) throws IOException
    {
        IOException[] error = new IOException[1];

        exec(() -> {
            try {
                mTarget.saveTestResults(file);
            } catch (IOException e) {
                error[0] = e;
            }
        });

        if (error[0] != null)
            throw error[0];
    }

    public void setAssertionClassifier(AssertionTestFailureClassifier assertionClassifier)
    {
        // The argument is checked on the caller's side before it is handed off, so a null is
        // reported here rather than inside the wrapped call.
        assert nick(assertionClassifier != null);

        exec(() -> mTarget.setAssertionClassifier(assertionClassifier));
    }

    /**
     * Field initializers run after the superclass constructor, so this relies on mTarget having
     * been assigned by super(null, target); the root node is captured once and not refreshed if
     * the target's root changes later.
     */
    private final TestNodeProxy mRootTest = new TestNodeProxy(this, mTarget.getRootTest());
}
