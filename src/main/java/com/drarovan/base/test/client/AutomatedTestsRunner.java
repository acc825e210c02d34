/*
 * Drives one test run against an application reached through a TestClientConnectionEstablisher and
 * configured by a TestRunnerConfig. runTests connects a first client, picks the requested test,
 * optionally loads previous results, sends options and starts extra clients in parallel, then runs
 * the test and writes the summaries and reports the config names. Whatever fails, the finally
 * block writes placeholder summaries, waits for extra clients and shuts the connections down. main
 * builds all this from command-line arguments and turns the result into the exit code.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.async.AsyncTaskTimedOutException;
import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.debug.AssertionSeverity;
import com.drarovan.base.test.client.TestSummaryReport.AssertionInfo;
import com.drarovan.base.test.client.TestSummaryReport.InfoType;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.projects.BaseTestClientProject;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class AutomatedTestsRunner
{
    protected final TestClientConnectionEstablisher mConnectionEstablisher;

    protected final TestRunnerConfig mConfig;

    public static void main(String[] args)
    {
        // Copied into a mutable list because parseCommandLineArgs receives lists rather than the
        // array; commandTemplate starts empty and whatever it holds after parsing is handed to the
        // connection establisher.
        final List<String> argsList = new ArrayList<>(Arrays.asList(args));
        final List<String> commandTemplate = new ArrayList<>();

        final TestRunnerConfig config = new TestRunnerConfig();
        config.parseCommandLineArgs(argsList, commandTemplate);

        final CommandTemplateTestClientConnectionEstablisher connectionEstablisher =
            new CommandTemplateTestClientConnectionEstablisher(commandTemplate, config.getBasePort(),
                config.getTestSetName(), config.getTestCategory());

        final boolean allTestsPassed = runTests(connectionEstablisher, config);
        // Exit status is 0 only when the report said every test passed; a missing test, a failed
        // connection or any failing test all give 1.
        System.exit(allTestsPassed ? 0 : 1);
    }

    /**
     * Runs the tests with the given connection establisher and config.
     *
     * @return true if all tests passed
     */
    public static boolean runTests(TestClientConnectionEstablisher connectionEstablisher, TestRunnerConfig config)
    {
        return new AutomatedTestsRunner(connectionEstablisher, config).runTests();
    }

    public AutomatedTestsRunner(TestClientConnectionEstablisher connectionEstablisher, TestRunnerConfig config)
    {
        mConnectionEstablisher = connectionEstablisher;
        mConfig = config;
    }

    public TestClientConnectionEstablisher getConnectionEstablisher()
    {
        return mConnectionEstablisher;
    }

    public TestRunnerConfig getConfig()
    {
        return mConfig;
    }

    public boolean runTests()
    {
        final EventDrivenThread eventThread = new EventDrivenThread();
        eventThread.start();

        final TestExecutor testExecutor = new TestExecutor(eventThread);
        final TestExecutorProxy testExecutorProxy = new TestExecutorProxy(testExecutor);

        final String testName = mConfig.getTestName();
        final String testCategory = mConfig.getTestCategory();
        testExecutor.setTestCategory(testCategory);

        final int numProcesses = mConfig.getNumProcesses();

        final double timeoutInSecs = mConfig.getTimeoutInSecs();
        final double maxTestRunTimeInSecs = mConfig.getMaxTestRunTimeInSecs();
        final double startupDelayInSecs = mConfig.getStartupDelayInSecs();
        final File xmlReportFile = mConfig.getXMLReportFile();
        final File summaryFile = mConfig.getSummaryFile();
        final File shortSummaryFile = mConfig.getShortSummaryFile();

        final File testResultsFile = mConfig.getTestResultsFile();
        final File previousTestResultsFile = mConfig.getPreviousTestResultsFile();

        testExecutor.setMaxTestRunTimeInSecs(maxTestRunTimeInSecs);

        // A configured but absent previous results file is only warned about here; loading is
        // attempted later only if it is a regular file, so the run continues without regression
        // data.
        if (previousTestResultsFile != null)
        {
            BaseTestClientProject.LOG.info(
                    "Using " + previousTestResultsFile.getPath() + " as previous tests results file");
            if (!previousTestResultsFile.isFile())
                BaseTestClientProject.LOG.warning(
                        "Previous test results file not present " + previousTestResultsFile.getPath());
        }

        String reportHeader = null;

        testExecutorProxy.setAssertionClassifier(mConfig.getAssertionClassifier());

        // allTestsPassed becomes true only if a report is produced and says so; shouldFail marks
        // an exception outside test execution and, together with getFailOnConnectionError, forces
        // exit code 1 at the end.
        boolean allTestsPassed = false;
        boolean shouldFail = false;

        BaseTestClientProject.LOG.info("Using " + numProcesses + " processes to run tests");

        TestOrTestNodeProxy<?> test = null;
        boolean wroteSummaryFile = false;
        boolean wroteShortSummaryFile = false;
        List<Future<Void>> additionalClientFutures = null;
        try
        {
            // The first client is connected synchronously before the test tree is queried; if this
            // throws, no test runs and the outer catch sets shouldFail.
            startTestClient(testExecutor);

            // A null, empty or "all" name selects the root test; an unknown name leaves test null,
            // so nothing runs and placeholder summaries are written.
            if (testName == null || testName.isEmpty() || testName.equals("all"))
                test = testExecutorProxy.getRootTest();
            else
            {
                test = testExecutorProxy.getRootTest().getDescendent(testName);

                if (test == null)
                    BaseTestClientProject.LOG.error("Could not find test to run " + testName);
            }

            if (test != null)
            {
                if (previousTestResultsFile != null && previousTestResultsFile.isFile())
                {
                    try
                    {
                        testExecutorProxy.loadPreviousTestResults(previousTestResultsFile);

                        BaseTestClientProject.LOG.info("Successfully loaded previous test results " + previousTestResultsFile.getPath() +
                            " for regression reporting");
                    }
                    catch (IOException e)
                    {
                        final String message = "Could not load previous results file for regression detection!";
                        BaseTestClientProject.LOG.error("Could not load previous results file for regression detection!", e);

                        // A load failure is not fatal: the run goes on and the reason becomes the
                        // report header instead.
                        reportHeader = "Could not load previous results file for regression detection! : " +
                            ExceptionUtilities.getExceptionMessageOrClass(e);
                    }
                }

                // Send the configured options before starting any additional test clients
                final Map<String, String> options = mConfig.getOptions();
                for (Entry<String, String> option : options.entrySet())
                {
                    final String name = option.getKey();
                    final String value = option.getValue();

                    testExecutorProxy.setOption(name, value);
                }

                if (mConnectionEstablisher.canEstablishMultipleClientConnections())
                {
                    // Extra clients start only when there are more than ten tests, and never more
                    // than numProcesses minus one. E.g. 50 tests and 4 processes give max(min(40,
                    // 3), 0) = 3; 12 tests and 8 processes give 2; 5 tests clamp to 0.
                    final int numAdditionalClientsToStart =
                        Math.max(Math.min(test.getTotalTestCount() - 10, numProcesses - 1), 0);
                    if (numAdditionalClientsToStart > 0)
                    {
                        BaseTestClientProject.LOG.info("Starting " + numAdditionalClientsToStart + " additional test clients");

                        additionalClientFutures = new ArrayList<>(numAdditionalClientsToStart);
                        // Each client connects on its own asynchronous task, so the connections
                        // proceed concurrently; a failed connection is logged inside the task and
                        // just leaves one client fewer.
                        for (int i = 0; i < numAdditionalClientsToStart; ++i)
                            additionalClientFutures.add(startTestClientAsync(testExecutor));

                        // Wait for the additional clients to be started before running any tests
                        waitForAdditionalClients(additionalClientFutures);

                        BaseTestClientProject.LOG.info("All test clients started and ready");
                    }
                }

                if (startupDelayInSecs > 0)
                {
                    BaseTestClientProject.LOG.info("Waiting for startup delay of " + startupDelayInSecs + " seconds");
                    // Seconds are converted to milliseconds and truncated, e.g. 1.5 becomes 1500
                    // and 0.0004 becomes 0.
                    Thread.sleep((long) (startupDelayInSecs * 1000));
                    BaseTestClientProject.LOG.info("Startup delay finished");
                }

                TestOrTestNode targetTest = (TestOrTestNode) test.getTarget();
                // The plan is logged through the executor's event processor rather than on this
                // thread, using the TestOrTestNode behind the proxy.
                testExecutor.getEventProcessor().exec(() -> printTestNames(targetTest));

                try
                {
                    // Timeouts and other exceptions from the run are only logged, so the code
                    // below still builds reports from whatever results exist; they do not set
                    // shouldFail.
                    test.run(timeoutInSecs);
                }
                catch (AsyncTaskTimedOutException e)
                {
                    BaseTestClientProject.LOG.error("Timeout when running test", e);
                }
                catch (Exception e)
                {
                    BaseTestClientProject.LOG.error("Error while running test", e);
                }

                BaseTestClientProject.LOG.info("Finished running tests");

                // Make sure the deobfuscator finished de-obfuscating all checks
                final CheckDeobfuscator checkDeobfuscator = CheckDeobfuscator.getInstance();
                if (checkDeobfuscator != null)
                    checkDeobfuscator.waitForAllChecksToBeDeobfuscated();

                BaseTestClientProject.LOG.info("Finished deobfuscating stack traces");

                final TestSummaryReport report = test.createTestSummaryReport();
                report.setReportHeader(reportHeader);
                allTestsPassed = report.didAllTestsPass();
                // Console output and the full summary file use every InfoType, whereas the short
                // summary file is written with an empty set.
                report.printSummary(new PrintWriter(System.out), EnumSet.allOf(InfoType.class));

                if (summaryFile != null)
                {
                    report.writeSummary(summaryFile, EnumSet.allOf(InfoType.class));
                    // Set only after writeSummary returns, so a failure while writing leaves it
                    // false and the finally block overwrites the file with the placeholder text.
                    wroteSummaryFile = true;
                }

                if (shortSummaryFile != null)
                {
                    report.writeSummary(shortSummaryFile, EnumSet.noneOf(InfoType.class));
                    wroteShortSummaryFile = true;
                }

                if (xmlReportFile != null)
                {
                    try
                    {
                        // A failed XML report is logged but, unlike the summary and results files,
                        // does not set shouldFail.
                        test.writeJUnitXMLReport(xmlReportFile);
                    }
                    catch (IOException e)
                    {
                        BaseTestClientProject.LOG.error("Error writing JUnit XML report", e);
                    }
                }

                if (testResultsFile != null)
                {
                    testExecutorProxy.saveTestResults(testResultsFile);
                    wroteTestResultsFile(testResultsFile);
                }
            }
        }
        catch (Exception e)
        {
            // Any exception outside test.run, e.g. from connecting the first client, the startup
            // sleep or saving results, lands here and marks the run as failed.
            BaseTestClientProject.LOG.error("Error running tests", e);

            shouldFail = true;
        }
        finally
        {
            // Ensures each configured summary file exists after the run: if the normal report was
            // not written, a one-line placeholder is written instead.
            if (summaryFile != null && !wroteSummaryFile)
            {
                try
                {
                    writeErrorRunningTestsSummary(summaryFile);
                }
                catch (IOException e)
                {
                    shouldFail = true;
                    BaseTestClientProject.LOG.error("Could not write error summary", e);
                }
            }

            if (shortSummaryFile != null && !wroteShortSummaryFile)
            {
                try
                {
                    writeErrorRunningTestsSummary(shortSummaryFile);
                }
                catch (IOException e)
                {
                    shouldFail = true;
                    BaseTestClientProject.LOG.error("Could not write error summary", e);
                }
            }

            // Waited for again so no client task is still connecting when connections are shut
            // down; futures that already finished return immediately.
            if (additionalClientFutures != null)
                waitForAdditionalClients(additionalClientFutures);

            mConnectionEstablisher.shutdownConnections();
        }

        // Terminates the JVM even when runTests was called from code other than main, but only if
        // getFailOnConnectionError is set; otherwise the result is returned normally.
        if (shouldFail && mConfig.getFailOnConnectionError())
            System.exit(1);

        return allTestsPassed;
    }

    /**
     * Hook called only after saveTestResults returns; the base version does nothing and subclasses
     * can override it to act on the file.
     */
    @SuppressWarnings("unused")
    protected void wroteTestResultsFile(File testResultsFile)
    {
    }

    /**
     * Logs the plan as one message: a header listing the phases, then each phase's matching test
     * paths, then the total count. E.g. phases [1, 2] give "The following tests will be run in 2
     * phases (1, 2):" then "Phase 1:" and "Phase 2:" blocks; the tree is visited once per phase.
     */
    private static void printTestNames(TestOrTestNode testOrNode)
    {
        final List<Integer> phases = testOrNode.getPhases();

        final StringBuilder s = new StringBuilder(2000);

        s.append("The following tests will be run in ");
        s.append(phases.size());
        s.append(" phases (");
        for (int i = 0; i < phases.size(); ++i)
        {
            final int phase = phases.get(i);
            if (i > 0)
                s.append(", ");
            s.append(phase);
        }
        s.append("):\n");

        for (final int phase : phases)
        {
            s.append("\n");
            s.append("Phase ");
            s.append(phase);
            s.append(":\n");

            testOrNode.visitTests(test -> {
                if (test.getPhase() == phase)
                {
                    s.append("   ");
                    s.append(test.getTestPath());
                    s.append('\n');
                }
            });
        }

        s.append("\nTotal test count: ");
        s.append(testOrNode.getTotalTestCount());

        BaseTestClientProject.LOG.info(s);
    }

    /**
     * Blocks until each future finishes, in list order; a failed or interrupted wait is logged and
     * the loop moves on, so one bad client does not stop the others from being awaited.
     */
    private static void waitForAdditionalClients(List<Future<Void>> additionalClientFutures)
    {
        for (Future<Void> future : additionalClientFutures)
        {
            try
            {
                future.get();
            }
            catch (InterruptedException | ExecutionException e)
            {
                BaseTestClientProject.LOG.error("Error waiting for additional client", e);
            }
        }
    }

    /**
     * Checks if the provided report contains more new assertions than fixed ones for any severity
     *
     * @param report the report to check
     * @return true if, for at least one severity, there are more new assertions than fixed assertions
     */
    @SuppressWarnings("unused")
    private static boolean hasNewAssertions(TestSummaryReport report)
    {
        final List<AssertionInfo> newAssertions = report.getNewAssertions();
        final List<AssertionInfo> assertionsThatWereFixed = report.getAssertionsThatWereFixed();

        for (AssertionSeverity severity : AssertionSeverity.values())
        {
            final int newCount = getAssertionCountWithSeverity(newAssertions, severity);
            final int fixedCount = getAssertionCountWithSeverity(assertionsThatWereFixed, severity);

            if (newCount > fixedCount)
                return true;
        }

        return false;
    }

    private static int getAssertionCountWithSeverity(Collection<? extends AssertionInfo> assertions,
        AssertionSeverity severity)
    {
        int count = 0;
        for (AssertionInfo assertionInfo : assertions)
        {
            if (assertionInfo.getFirstAssertionFailedCheck().getAssertionSeverity() == severity)
                ++count;
        }

        return count;
    }

    /**
     * Runs startTestClient on CompletableFuture's default asynchronous executor; an IOException is
     * logged inside the task, so the returned future completes normally and the run proceeds with
     * the clients that did connect.
     */
    private Future<Void> startTestClientAsync(TestExecutor testExecutor)
    {
        return CompletableFuture.runAsync(() -> {
            try
            {
                startTestClient(testExecutor);
            }
            catch (IOException e)
            {
                BaseTestClientProject.LOG.error("Error starting additional test server process", e);
            }
        });
    }

    private void startTestClient(TestExecutor testExecutor) throws IOException
    {
        final TestClient client = establishConnection(testExecutor.getEventProcessor());

        BaseTestClientProject.LOG.info("Established connection with application to test");

        testExecutor.addTestClient(client);
    }

    private void writeErrorRunningTestsSummary(File summaryFile) throws IOException
    {
        // Parent directories are created first so a summary path in a not-yet-existing folder
        // still works; the file is overwritten, written as UTF-8 and closed even if writing fails.
        File dir = summaryFile.getParentFile();
        if (dir != null)
            dir.mkdirs();

        final Writer out = new OutputStreamWriter(new BufferedOutputStream(new FileOutputStream(summaryFile)),
            StandardCharsets.UTF_8);
        try
        {
            out.write("Was not able to run any tests - check logs and stdout/stderr");
        }
        finally
        {
            out.close();
        }
    }

    private TestClient establishConnection(EventProcessor eventProcessor) throws IOException
    {
        try
        {
            final TestClient client = mConnectionEstablisher.establishConnection(eventProcessor);

            BaseTestClientProject.LOG.info("Established connection with test server");

            return client;
        }
        catch (IOException e)
        {
            BaseTestClientProject.LOG.error("Error establishing connection with test server", e);

            throw e;
        }
    }
}
