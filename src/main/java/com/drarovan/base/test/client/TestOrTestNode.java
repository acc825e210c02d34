package com.drarovan.base.test.client;

import static com.drarovan.projects.BaseTestClientProject.LOG;
import static com.drarovan.projects.BaseTestClientProject.nick;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.test.protocol.AbstractAssertionFailedCheck;
import com.drarovan.base.test.protocol.AssertionFailedCheck;
import com.drarovan.base.test.protocol.AutoCorrectableCheck;
import com.drarovan.base.test.protocol.CPPAssertionFailedCheck;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.CheckSeverity;
import com.drarovan.base.test.protocol.ComparisonFailedCheck;
import com.drarovan.base.test.protocol.FileComparisonFailedCheck;
import com.drarovan.base.test.protocol.TestDataLocations;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.DoubleValue;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleDoubleValue;
import com.drarovan.base.values.simple.SimpleListValue;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Class that represents a test or node in a hierarchy of tests.
 */
public abstract class TestOrTestNode implements Cloneable
{
    /**
     * Read a test or test node from the IO stream.
     * 
     * @throws IOException Thrown if an error occurs while reading from the IO stream.
     */
    public static TestOrTestNode read(final BinaryInputStream input, final TestDataLocations testDataLocations,
        final int protocolVersion) throws IOException
    {
        final boolean isNode = input.readBoolean();

        if (isNode)
            return new TestNode(input, testDataLocations, protocolVersion);

        return new Test(input, testDataLocations, protocolVersion);
    }

    protected TestOrTestNode(final String name, final String testClassName, final String testClassCateogry,
        final String testMethodName)
    {
        mName = name;
        mTestClassName = testClassName;
        mTestCategory = testClassCateogry;
        mTestMethodName = testMethodName;
    }

    /**
     * Reads fields in the same order write produces them after the type flag: name, duration,
     * check count, then each check. Class, category and method names are not on the stream, so
     * they come back as empty strings.
     */
    protected TestOrTestNode(final BinaryInputStream input, final TestDataLocations testDataLocations,
        final int protocolVersion) throws IOException
    {
        mName = input.readBinaryString();
        mTestClassName = "";
        mTestMethodName = "";
        mTestCategory = "";

        final double duration = input.readDouble();
        mDuration.setDoubleValue(duration);

        final int checkCount = input.readInt32();
        for (int i = 0; i < checkCount; ++i)
        {
            final Check check = Check.read(input, testDataLocations, protocolVersion);
            mChecks.add(check);
        }
    }

    /**
     * Create a copy of the supplied test or test node, including its names, duration and checks, but not its parent or
     * its running state.
     */
    protected TestOrTestNode(final TestOrTestNode source)
    {
        mName = source.mName;
        mTestClassName = source.mTestClassName;
        mTestMethodName = source.mTestMethodName;
        mTestCategory = source.mTestCategory;
        mDuration.setDoubleValue(source.getDuration().getDoubleValue());
        // Running, has-been-run and passed flags are not taken from the source and start false,
        // and the parent starts null.
        mChecks.addAll(source.mChecks);
    }

    public abstract TestOrTestNode createCopy();

    /**
     * Write the test or test node to the IO stream.
     * 
     * @throws IOException Thrown if an error occurs while writing to the IO stream.
     */
    public void write(final BinaryOutputStream output, final TestDataLocations locations) throws IOException
    {
        // Must mirror read and the stream constructor field for field. The type flag goes first so
        // read can pick TestNode or Test before anything else.
        output.writeBoolean(isTestNode());
        output.writeBinaryString(getName());

        output.writeDouble(mDuration.getDoubleValue());
        output.writeInt32(mChecks.getCount());
        for (final Check check : mChecks)
            check.write(output, locations);
    }

    /**
     * Get the name of the test or test node.
     */
    public final String getName()
    {
        return mName;
    }

    /**
     * Get the fully qualified class name of the test.
     */
    public String getTestClassName()
    {
        return mTestClassName;
    }

    /**
     * Get the category that is shared between a collection of tests.
     */
    public String getTestCategory()
    {
        return mTestCategory;
    }

    /**
     * Get the specific method in the test class which is used for this test.
     */
    public String getTestMethodName()
    {
        return mTestMethodName;
    }

    /**
     * Get the path from the root test node to this test or test node, using '/' separators, e.g.
     * "Buffer/Buffer Tests/Syncing/Test 4"
     */
    public String getTestPath()
    {
        // The root has no parent and adds no component, so its direct children get paths without a
        // leading '/'.
        if (mParent == null)
            return "";

        final String parentPath = mParent.getTestPath();
        if (parentPath.isEmpty())
            return mName;
        return parentPath + "/" + mName;
    }

    /**
     * Get the path from a specific ancestor test node to this test. Components are separated by a '/'. For example, if
     * the node structure looks like this
     * 
     * <pre>
     * Buffer           (aTopNode)
     * | Buffer Tests   (aNodeInBetween)
     * | | Syncing      (aJ)
     * | | | Test 4     (aThis)
     * </pre>
     * 
     * then the path between aThis and aTopNode would be "Buffer Tests/Syncing/Test 4", and the path between aThis and
     * aNodeInBetween would be "Syncing/Test 4".
     */
    public String getTestPath(final TestNode withinAncestor)
    {
        if (mParent == null)
            return "";

        // Stops below the ancestor without including its name. If withinAncestor is not above this
        // node, the walk reaches the root and the result equals getTestPath().
        if (mParent == withinAncestor)
            return getName();

        final String parentPath = mParent.getTestPath(withinAncestor);
        if (parentPath.isEmpty())
            return mName;
        return parentPath + "/" + mName;
    }

    /**
     * Can return false if the instance is a leaf node on the tree that represents a test to run.
     */
    public abstract boolean isTestNode();

    /**
     * Get the checks of this test or test node.
     */
    public ListValue<Check> getChecks()
    {
        return mChecks;
    }

    public int getCheckCount()
    {
        return mChecks.getCount();
    }

    protected void addCheck(final Check check)
    {
        // Checks are only added on the event dispatch thread, or when there is no executor, and
        // each check instance at most once.
        assert nick(isEventDispatchThread());
        assert nick(check != null);
        assert nick(!mChecks.contains(check));

        mChecks.add(check);
    }

    /**
     * Get the check object within the test that represents an assertion that failed, if it has the specified location.
     * If the test does not have an assertion at the specified location it will return null.
     */
    public AssertionFailedCheck getAssertionFailedCheck(final String location)
    {
        assert nick(isEventDispatchThread());

        for (final Check check : mChecks)
            if (check instanceof AssertionFailedCheck)
            {
                final AssertionFailedCheck assertion = (AssertionFailedCheck) check;
                // The first check with an equal location is returned, even if later checks also
                // match.
                if (assertion.getLocation().equals(location))
                    return assertion;
            }

        return null;
    }

    /**
     * Get the check object within the test that represents a C++ assertion that failed, if it has the specified file
     * name and line number. If the test does not have such an assertion it will return null.
     */
    public CPPAssertionFailedCheck getCPPAssertionFailedCheck(final String fileName, final int lineNumber)
    {
        assert nick(isEventDispatchThread());

        for (final Check check : mChecks)
            if (check instanceof CPPAssertionFailedCheck)
            {
                final CPPAssertionFailedCheck assertion = (CPPAssertionFailedCheck) check;
                if (assertion.getFileName().equals(fileName) && assertion.getLineNumber() == lineNumber)
                    return assertion;
            }

        return null;
    }

    public <T extends AbstractAssertionFailedCheck> T getEquivalentAssertionFailedCheck(final T assertionToMatch)
    {
        for (final Check check : mChecks)
        {
            // Requires an exact class match, not instanceof, so a subclass of the wanted check
            // type never counts as equivalent.
            if (check.getClass() == assertionToMatch.getClass())
            {
                @SuppressWarnings("unchecked")
                final T assertion = (T) check;
                if (assertion.getLocation().equals(assertionToMatch.getLocation()))
                    return assertion;
            }
        }

        return null;
    }

    public final TestNode getParent()
    {
        return mParent;
    }

    /**
     * Get the root node of the test hierarchy containing this test, if any, otherwise null.
     */
    public RootTestNode getRoot()
    {
        if (mParent == null)
            return null;
        return mParent.getRoot();
    }

    /**
     * True if this test or test node is anywhere below the supplied ancestor. False otherwise.
     */
    public boolean isBelow(final TestNode testNode)
    {
        // A node is not below itself, and ancestors are compared by identity.
        if (mParent == null)
            return false;
        if (mParent == testNode)
            return true;
        return mParent.isBelow(testNode);
    }

    void setParent(final TestNode parent)
    {
        // A parent may only be set when there is none, or cleared when there is one. Moving a node
        // to another parent needs a clear first.
        assert nick((parent == null) != (mParent == null));
        assert nick(parent != mParent);

        mParent = parent;
    }

    /**
     * Get a property that tracks if this test or test node is currently being run.
     */
    public BooleanValue getIsRunning()
    {
        return mRunning;
    }

    /**
     * Get a property that tracks if this test or test node has been run.
     */
    public BooleanValue getHasBeenRun()
    {
        return mHasBeenRun;
    }

    /**
     * Get a property that tracks if the test or test node passed.
     */
    public BooleanValue getPassed()
    {
        return mPassed;
    }

    /**
     * Get a property that tracks how long the test took to run.
     */
    public DoubleValue getDuration()
    {
        return mDuration;
    }

    @Override
    public final String toString()
    {
        return getName();
    }

    /**
     * Get the test executor, responsible for running the tests, responsible for this test tree, if any.
     */
    public TestExecutor getTestExecutor()
    {
        // Found by walking up the parent chain; a detached node yields null.
        return mParent != null ? mParent.getTestExecutor() : null;
    }

    /**
     * Get the application info for this test or test node, if any.
     */
    public ApplicationInfo getApplicationInfo()
    {
        return mParent != null ? mParent.getApplicationInfo() : null;
    }

    /**
     * Call to asynchronously re-run the failed tests in this hierarchy.
     */
    public void runFailedTests()
    {
        // The run methods need a tree attached to an executor. When the tree is detached,
        // getTestExecutor() returns null here.
        getTestExecutor().runTests(getTestsMatching(t ->
        {
            return t.getRunState().getValue() == TestRunState.FAILED;
        }), null);
    }

    /**
     * Call to asynchronously run the not run tests in the hierarchy.
     */
    public void runNotRunTests()
    {
        getTestExecutor().runTests(getTestsMatching(t ->
        {
            return t.getRunState().getValue() == TestRunState.NOT_RUN;
        }), null);
    }

    /**
     * Call to asynchronously run all the tests in this hierarchy in a random order.
     */
    public void runTestsInRandomOrder()
    {
        final List<Test> tests = getTestsMatching(t ->
        {
            return true;
        });
        // getTestsMatching returns a new list, so shuffling it leaves the order of the tree
        // unchanged.
        Collections.shuffle(tests);
        getTestExecutor().runTests(tests, null);
    }

    /**
     * Call to asynchronously run all the tests in this hierarchy in the reverse order to test order.
     */
    public void runTestsInReverseOrder()
    {
        final List<Test> tests = getTestsMatching(t ->
        {
            return true;
        });
        // Reversing the new list leaves the order of the hierarchy unchanged.
        Collections.reverse(tests);
        getTestExecutor().runTests(tests, null);
    }

    /**
     * Call to asynchronously re-run the tests in this hierarchy that timed out.
     */
    public void rerunTestsThatTimedOut()
    {
        getTestExecutor().runTests(getTestsMatching(t ->
        {
            return t.timedOut();
        }), null);
    }

    /**
     * Get a list of zero or more tests, all descendants of this test or test node, that match the specified filter.
     */
    public List<Test> getTestsMatching(final Predicate<Test> filter)
    {
        // Tests are collected in the order visitTests yields them, which the reverse-order run
        // depends on.
        final List<Test> tests = new ArrayList<>();
        visitTests(t ->
        {
            if (filter.test(t))
                tests.add(t);
        });
        return tests;
    }

    /**
     * Get a list of the phases of all the tests that are descendents of this test node.
     */
    public List<Integer> getPhases()
    {
        final List<Integer> phases = new ArrayList<>();
        listPhases(phases);
        // listPhases keeps each phase once, so the result is unique and ascending, e.g. phases 2,
        // 0, 2 give [0, 2].
        Collections.sort(phases);
        return phases;
    }

    public void listPhases(final Collection<Integer> phases)
    {
        visitTests(t ->
        {
            final int phase = t.getPhase();
            // Phases already in the caller's collection are kept, and each new phase is added
            // once.
            if (!phases.contains(phase))
                phases.add(phase);
        });
    }

    /**
     * Run this test or test node asynchronously, notifying the listener once the task is completed.
     */
    public final void run(final AsyncTaskCompletedListener listener)
    {
        // Goes straight to the executor, without the connected-client check that run(phase, ...)
        // makes.
        getTestExecutor().runTests(Collections.singleton(this), listener);
    }

    public final void run(final int phase, final AsyncTaskCompletedListener listener, final Predicate<Test> testFilter)
    {
        final TestExecutor testExecutor = getTestExecutor();

        // Tests cannot be run without any connected clients
        if (testExecutor.getConnectedClients().isEmpty())
        {
            final String message = "Cannot run tests as there are no clients connected";

            LOG.error("Cannot run tests as there are no clients connected");

            // The listener is optional. When one is given, it is told of the failure.
            if (listener != null)
                listener.errorExecutingTask("Cannot run tests as there are no clients connected");

            return;
        }

        doRun(phase, listener, testFilter);
    }

    protected abstract void doRun(int phase, final AsyncTaskCompletedListener listener,
        final Predicate<Test> testFilter);

    protected boolean isEventDispatchThread()
    {
        final TestExecutor testExecutor = getTestExecutor();
        // With no executor, any thread counts as the dispatch thread, so the thread asserts hold
        // on detached trees.
        return testExecutor == null || testExecutor.isEventDispatchThread();
    }

    public abstract int getApplicationCrashCount();

    /**
     * Get the number of tests that hung.
     */
    public abstract int getTestHangCount();

    /**
     * Get the total number of tests that are descended from this test or test node.
     */
    public abstract int getTotalTestCount();

    /**
     * Get the number of tests that passed.
     */
    public abstract int getPassedTestCount();

    public abstract int getFailedTestCount();

    public abstract int getFailedTestNodeCount();

    public abstract int getNotRunTestCount();
    public abstract int getTimedOutCount();

    public abstract void visitHierarchy(Consumer<TestOrTestNode> visitor);
    public abstract void visitTests(Consumer<Test> visitor);
    public abstract void visitTestNodes(Consumer<TestNode> visitor);

    /**
     * Write a JUnit-style XML test report to the supplied file.
     */
    public final void writeJUnitXMLReport(final File file) throws IOException
    {
        LOG.info("Writing XML report file " + file.getPath());

        // getParentFile is null for a bare file name, and then no directory is created.
        final File dir = file.getParentFile();
        if (dir != null)
            dir.mkdirs();

        final BufferedWriter out = new BufferedWriter(
            new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));
        try
        {
            writeJUnitXMLReport(out);
        }
        finally
        {
            // Closing also flushes the buffered writer, and happens even when writing the report
            // throws.
            out.close();
        }
    }

    /**
     * Write a JUnit-style XML test report to the supplied Writer.
     */
    public final void writeJUnitXMLReport(final Writer out) throws IOException
    {
        // The declared UTF-8 matches the writer that the file overload creates. Other Writers
        // passed in must use the same encoding.
        out.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
        out.write("<testsuite>\n");

        writeJUnitXMLReportContents(out);

        out.write("</testsuite>\n");
    }

    protected abstract void writeJUnitXMLReportContents(final Writer out) throws IOException;

    /**
     * Replace characters with a special meaning in XML, control characters and non-ASCII characters with numeric
     * character references. Returns the original string if nothing needed replacing.
     */
    static String makeXMLText(final String originalUnprotectedString)
    {
        // Null passes through as null.
        if (originalUnprotectedString == null)
        {
            return null;
        }

        boolean anyCharactersProtected = false;

        final StringBuffer stringBuffer = new StringBuffer();

        for (int i = 0; i < originalUnprotectedString.length(); i++)
        {
            final int ch = originalUnprotectedString.codePointAt(i);
            i += Character.charCount(ch) - 1;

            // Only characters 32 to 126 pass through unchanged, except <, & and >. For example,
            // '\n' becomes "&#10;", DEL (127) becomes "&#127;" and 'é' becomes "&#233;".
            final boolean controlCharacter = ch < 32;
            final boolean unicodeButNotAscii = ch > 126;
            final boolean characterWithSpecialMeaningInXML = ch == '<' || ch == '&' || ch == '>';

            if (characterWithSpecialMeaningInXML || unicodeButNotAscii || controlCharacter)
            {
                if (!isLegalXMLCharacter(ch))
                    stringBuffer.append("&#65533;");
                else
                    stringBuffer.append("&#" + ch + ";");
                anyCharactersProtected = true;
            }
            else
            {
                stringBuffer.append((char) ch);
            }
        }

        // Returning the same instance avoids building a new string when nothing changed.
        if (!anyCharactersProtected)
        {
            return originalUnprotectedString;
        }

        return stringBuffer.toString();
    }

    private static boolean isLegalXMLCharacter(final int ch)
    {
        if (ch < 32)
            return ch == '\t' || ch == '\n' || ch == '\r';
        return !(ch >= 0xD800 && ch <= 0xDFFF) && ch != 0xFFFE && ch != 0xFFFF;
    }

    public TestSummaryReport createTestSummaryReport()
    {
        final TestSummaryReport report = new TestSummaryReport(this);

        final TestExecutor testExecutor = getTestExecutor();
        if (testExecutor != null)
        {
            final TestResults previousResults = testExecutor.getPreviousTestResults();
            if (previousResults != null)
            {
                final String testPath = getTestPath();
                // Matched by test path only, so a test that was renamed or moved has no earlier
                // report to compare against.
                final TestOrTestNode previousTest = previousResults.getRootTest().getDescendent(testPath);
                if (previousTest != null)
                {
                    final TestSummaryReport previousReport = new TestSummaryReport(previousTest);
                    report.compareToPrevious(previousReport);
                }
            }
        }
        return report;
    }

    /**
     * Get the first check in the test that represents an error, or null if there is no such check.
     */
    public Check getFirstError()
    {
        // Checks are scanned in list order, so "first" means the earliest added or read.
        for (final Check check : mChecks)
            if (check.getSeverity() == CheckSeverity.ERROR)
                return check;

        return null;
    }

    /**
     * Get the summary of the first check in the test that represents an error, or "&lt;unknown&gt;" if there is no such
     * check.
     */
    public String getFirstErrorSummary()
    {
        final Check error = getFirstError();
        String reason = "<unknown>";
        if (error != null)
            reason = error.getSummary();
        return reason;
    }

    final String getTestFailureLine()
    {
        return getTestFailureLine(getFirstErrorSummary());
    }

    /**
     * Generate a line of text with the indented test path, padded or truncated to a fixed column, followed by the
     * specified reason. Requires a fixed width font for the columns to line up.
     */
    String getTestFailureLine(final String reason)
    {
        // Example: a 30-character path gives 4 spaces, the path, then 66 spaces of padding, so " :
        // " starts at column 100 and the reason at column 103. A path longer than 96 characters is
        // cut to 100 characters, with the last three replaced by "...". A path of exactly 96
        // characters needs neither padding nor cutting.
        final int indent = 4;
        final int reasonStartColumn = 100;

        final StringBuilder s = new StringBuilder(reasonStartColumn + reason.length());

        for (int i = 0; i < indent; ++i)
            s.append(' ');

        s.append(getTestPath());

        if (s.length() > reasonStartColumn)
        {
            // Truncate
            s.setLength(reasonStartColumn);
            // Replace the last 3 characters with periods to indicate there is something else beyond this...
            for (int i = s.length() - 3; i < s.length(); ++i)
                s.setCharAt(i, '.');
        }
        else
        {
            // Pad out to the 'reason' start column
            while (s.length() < reasonStartColumn)
                s.append(' ');
        }

        // Both branches leave exactly reasonStartColumn characters.
        assert nick(s.length() == reasonStartColumn);

        s.append(" : ");
        s.append(reason);

        return s.toString();
    }

    /**
     * True if this test or test node has any check with the specified severity.
     */
    public boolean hasChecksWithSeverity(final CheckSeverity severity)
    {
        for (final Check check : mChecks)
            if (check.getSeverity() == severity)
                return true;

        return false;
    }

    /**
     * Write the checks of this test to the supplied writer as newline separated text, intended to be read by a human.
     * Checks that are all good write no text.
     */
    public void writeChecksAsText(final Writer out, final boolean includeStackTrace) throws IOException
    {
        boolean isFirst = true;
        for (final Check check : mChecks)
        {
            // The separator goes before every check but the first, and it is written even after
            // ALL_GOOD checks, which write no text.
            if (!isFirst)
                out.write('\n');

            writeCheckAsText(check, out, includeStackTrace);
            isFirst = false;
        }
    }

    public void writeCheckAsText(final Check check, final Writer out, final boolean includeStackTrace)
        throws IOException
    {
        // Any severity other than ALL_GOOD and WARNING is labelled as an error.
        if (check.getSeverity() == CheckSeverity.ALL_GOOD)
            return;

        if (check.getSeverity() == CheckSeverity.WARNING)
            out.write("Warning: ");
        else
            out.write("Error: ");

        out.write(check.getSummary());

        if (includeStackTrace)
        {
            out.write('\n');
            out.write(check.getStackTrace());
        }
    }

    /**
     * Get a multi-line string that is a human readable summary of the checks of the test.
     */
    public String getChecksAsText(final boolean includeStackTrace)
    {
        final StringWriter s = new StringWriter();
        try
        {
            writeChecksAsText(s, includeStackTrace);
        }
        catch (final IOException e)
        {
            throw new IllegalStateException(e); // Won't happen
        }
        return s.toString();
    }

    /**
     * Get all the auto correct method names that are supported by checks within this test or test node, sorted.
     */
    public final List<String> getAutoCorrectNames()
    {
        final List<String> names = new ArrayList<>(2);
        listAutoCorrectNames(names);
        Collections.sort(names);
        return names;
    }

    /**
     * List all the auto correct method names that are supported by checks within this test or test node. This does not
     * ensure that the list is sorted.
     */
    public void listAutoCorrectNames(final List<String> names)
    {
        for (final Check check : mChecks)
        {
            if (check instanceof AutoCorrectableCheck)
            {
                final AutoCorrectableCheck autoCorrctable = (AutoCorrectableCheck) check;
                final String autoCorrectName = autoCorrctable.getAutoCorrectName();

                // Null or empty names are left out, and each name is listed once even if several
                // checks share it.
                if (autoCorrectName != null && !autoCorrectName.isEmpty())
                {
                    if (!names.contains(autoCorrectName))
                        names.add(autoCorrectName);
                }
            }
        }
    }

    /**
     * Auto correct all auto correctable checks with the specified name in this test or test node.
     * 
     * @param autoCorrectName the name of the auto correct method to run.
     */
    public void autoCorrect(final String autoCorrectName)
    {
        for (final Check check : mChecks)
        {
            if (check instanceof AutoCorrectableCheck)
            {
                final AutoCorrectableCheck autoCorrctable = (AutoCorrectableCheck) check;
                // autoCorrectName must not be null, because equals is called on it. Checks whose
                // name is null never match.
                if (autoCorrectName.equals(autoCorrctable.getAutoCorrectName()))
                    autoCorrect(autoCorrctable);
            }
        }
    }

    /**
     * Auto correct the specified check. File comparisons are corrected directly, other comparisons are passed on to the
     * test client chosen for auto correction, if any.
     */
    public void autoCorrect(final AutoCorrectableCheck check)
    {
        // Only checks held by this test or node, with a non-empty auto correct name, may be
        // corrected.
        assert nick(mChecks.contains((Check) check));
        assert nick(check.getAutoCorrectName() != null && !check.getAutoCorrectName().isEmpty());

        // FileComparisonFailedCheck is tested first, so it is corrected on the spot even if it is
        // also a ComparisonFailedCheck. Checks of any other type are left unchanged.
        if (check instanceof FileComparisonFailedCheck)
        {
            final FileComparisonFailedCheck fileComparison = (FileComparisonFailedCheck) check;
            fileComparison.autoCorrect();
            return;
        }

        if (check instanceof ComparisonFailedCheck)
        {
            final ComparisonFailedCheck comparison = (ComparisonFailedCheck) check;

            final TestClient client = getTestClientForAutoCorrect();
            // With no connected client holding this test, nothing is corrected.
            if (client != null)
                client.autoCorrect(this, comparison.getAutoCorrectName(), comparison.getActual());

            return;
        }
    }

    protected TestClient getTestClientForAutoCorrect()
    {
        return getFirstClientThatHasThisTest();
    }

    public TestClient getFirstClientThatHasThisTest()
    {
        final TestExecutor testExecutor = getTestExecutor();
        if (testExecutor == null)
            return null;

        for (final TestClient testClient : testExecutor.getConnectedClients().getValue())
            if (testClient.hasTest(this))
                return testClient;

        return null;
    }

    /**
     * The running, has-been-run and passed flags are neither copied by the copy constructor nor
     * written by write. Duration is both copied and written.
     */
    protected final SimpleBooleanValue mRunning = new SimpleBooleanValue(false);

    protected final SimpleBooleanValue mHasBeenRun = new SimpleBooleanValue(false);

    protected final SimpleBooleanValue mPassed = new SimpleBooleanValue(false);

    protected final SimpleDoubleValue mDuration = new SimpleDoubleValue(0.0);

    protected final SimpleListValue<Check> mChecks = new SimpleListValue<>();

    private final String mName;
    private final String mTestClassName;
    private final String mTestCategory;
    private final String mTestMethodName;
    /**
     * Set only through setParent. While it is null, path lookups give "" and root, executor and
     * application info give null.
     */
    private TestNode mParent;
}
