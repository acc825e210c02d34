/*
 * Base class for a named executor option that can be parsed from text and pushed to test clients.
 * The name is taken from the protocol option at construction; subclasses supply parsing and
 * per-client application, and valueChanged re-applies the value to every currently connected
 * client.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.test.protocol.TestRunnerOption;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.values.ListValue;

import static com.drarovan.projects.BaseTestClientProject.nick;

public abstract class TestExecutorOption
{
    public TestExecutorOption(TestRunnerOption runnerOption)
    {
        mName = runnerOption.getName();
    }

    public String getName()
    {
        return mName;
    }

    public abstract void setFromString(String value) throws ParseException;

    public abstract void setOnClient(TestClient client);

    protected void valueChanged()
    {
        // Must run on the event dispatch thread, and mTestExecutor must already be assigned, since
        // the constructor does not set it.
        assert nick(mTestExecutor.isEventDispatchThread());
            
        ListValue<TestClient> clients = mTestExecutor.getConnectedClients();
        for (TestClient client: clients.getValue())
            setOnClient(client);
    }

    /**
     * Package-private and left unset by the constructor; valueChanged dereferences it without a
     * null check.
     */
    TestExecutor mTestExecutor;

    private final String mName;
}
