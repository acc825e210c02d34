/*
 * Builds one local test-client process per connection from a shared command template, giving each
 * a distinct test-bot number and port. Each connection request takes the next bot number, fills a
 * variable map ("port", "test-bot", plus whatever subclasses add), substitutes "{name}"
 * placeholders in every template argument, and hands the resulting command to a
 * LocalTestClientConnectionEstablisher that launches or attaches to the process. Those per-bot
 * establishers are kept in a synchronized list so forciblyTerminateAllConnections can kill all of
 * them later; addVariables and setupEnvironment are the subclass hooks into this flow.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.projects.BaseTestClientProject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Implementation of {@link TestClientConnectionEstablisher} which can spawn
 * multiple local processes based on a template: "command line" plus a default
 * port. Each line of the template which contains "{variable}" will have that
 * occurrence replaced by the definition of "variable".
 *
 */
public class CommandTemplateTestClientConnectionEstablisher extends TestClientConnectionEstablisher {
    public CommandTemplateTestClientConnectionEstablisher(final List<String> commandTemplate,
            final int basePort, final String testSetName, final String testCategory) {
        mCommandTemplate = commandTemplate;
        mBasePort = basePort;
        mTestSetName = testSetName;
        mTestCategory = testCategory;
    }

    public String getTestSetName() {
        return mTestSetName;
    }

    @Override
    public boolean canEstablishMultipleClientConnections() {
        return true;
    }

    @Override
    public final TestClient doEstablishConnection(final EventProcessor eventProcessor)
            throws IOException {
        // getAndIncrement hands out 1, 2, 3, … once each, even when connections are requested from
        // several threads at once.
        final int testBotNumber = mNextTestBotNumber.getAndIncrement();
        return establishConnection(eventProcessor, testBotNumber);
    }

    /**
     * Establish connection with the test-client.
     */
    protected TestClient establishConnection(final EventProcessor eventProcessor,
            final int testBotNumber) throws IOException {
        assert BaseTestClientProject.nick(eventProcessor != null);
        assert BaseTestClientProject.nick(testBotNumber >= 1);

        BaseTestClientProject.LOG.info("Establishing connection for test bot " + testBotNumber);

        final Map<String, String> variables = new HashMap<>();
        // Bot 1 gets basePort itself; with basePort 5000, bot 3 gets 5002, so consecutive bots
        // never share a port.
        final int port = mBasePort + testBotNumber - 1;
        variables.put("port", String.valueOf(port));
        variables.put("test-bot", String.valueOf(testBotNumber));
        // Runs after the two built-in entries, so a subclass can add variables or replace "port"
        // and "test-bot", since HashMap.put overwrites.
        addVariables(variables, testBotNumber);
        final List<String> command = replaceVariables(variables);

        // The anonymous subclass carries testBotNumber into the environment hook, so the per-bot
        // setupEnvironment overload sees which bot is being launched.
        final LocalTestClientConnectionEstablisher connectionEstablisher =
                new LocalTestClientConnectionEstablisher(command, port, "TestBot" + testBotNumber,
                        mTestSetName, mTestCategory) {
                    @Override
                    protected void setupEnvironment(final Map<String, String> environment) {
                        CommandTemplateTestClientConnectionEstablisher.this.setupEnvironment(
                                environment, testBotNumber);
                    }
                };
        // Recorded before connecting, so a process is still tracked for forced termination if the
        // connection attempt below throws.
        synchronized (mConnectionEstablishers) {
            mConnectionEstablishers.add(connectionEstablisher);
        }
        return connectionEstablisher.establishConnection(eventProcessor);
    }

    /**
     * Hook for subclasses, empty by default; entries put here are substituted like the built-in
     * ones.
     */
    protected void addVariables(final Map<String, String> variables, final int testBotNumber) {
    }

    @Override
    public void forciblyTerminateAllConnections() {
        final List<LocalTestClientConnectionEstablisher> connectionEstablishers;
        synchronized (mConnectionEstablishers) {
            // Snapshot and clear under the lock, then terminate outside it, so slow process
            // shutdowns never block threads registering new establishers, and a second call finds
            // nothing left to kill.
            connectionEstablishers = new ArrayList<>(mConnectionEstablishers);
            mConnectionEstablishers.clear();
        }

        for (final LocalTestClientConnectionEstablisher connectionEstablisher : connectionEstablishers) {
            connectionEstablisher.forciblyTerminateAllConnections();
        }
    }

    /**
     * Returns a new argument list the same length as the template; with port 5002, "--port={port}"
     * becomes "--port=5002", while arguments without braces are copied unchanged.
     */
    private List<String> replaceVariables(final Map<String, String> variables) {
        final List<String> result = new ArrayList<>(mCommandTemplate.size());
        for (final String arg : mCommandTemplate) {
            final List<String> variableNames = getVariableNames(arg);
            if (variableNames.isEmpty()) {
                result.add(arg);
                continue;
            }

            String newArg = arg;
            for (final String varName : variableNames) {
                final String value = variables.get(varName);
                // An undefined variable is logged and its "{name}" text stays in the argument as
                // written, and the process is still launched.
                if (value == null) {
                    BaseTestClientProject.LOG.error("Variable " + varName + " has not been defined but is used by command argument " + arg);
                    continue;
                }

                // String.replace substitutes every occurrence, so "{port}" used twice in one
                // argument is filled both times.
                newArg = newArg.replace("{" + varName + "}", value);
            }
            result.add(newArg);
        }
        return result;
    }

    /**
     * Get a list of variable names by searching for {name} sequences.
     */
    private static List<String> getVariableNames(final String input) {
        // Scans left to right for '{' followed by the next '}'; the text between them is the name,
        // so "a{x}b{y}" yields "x" and "y".
        final List<String> varNames = new ArrayList<>(2);
        int from = 0;
        while (true) {
            final int i = input.indexOf('{', from);
            if (i < 0) {
                break;
            }
            // An unclosed '{' ends the scan, so "{x}{y" yields only "x".
            final int j = input.indexOf('}', i + 1);
            if (j < 0) {
                break;
            }
            // Nested braces are not treated specially: "{a{b}" yields the name "a{b".
            final String varName = input.substring(i + 1, j);
            varNames.add(varName);
            from = j + 1;
        }
        return varNames;
    }

    /**
     * Hook for subclasses to change the launched process's environment, empty by default.
     */
    protected void setupEnvironment(final Map<String, String> environment, final int testBotNumber) {
    }

    private final AtomicInteger mNextTestBotNumber = new AtomicInteger(1);
    private final List<String> mCommandTemplate;
    private final List<LocalTestClientConnectionEstablisher> mConnectionEstablishers = new ArrayList<>();
    private final String mTestSetName;
    private final String mTestCategory;

    private final int mBasePort;
}
