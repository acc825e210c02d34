/*
 * Models one leaf test: it holds its own settings (timeout, expected-failure flag, phase, parallel
 * flag) and tracks its run state through queued, running, passed, failed or not-run. The executor
 * drives it by calling queuedForRunning, then startedRunning, then completed or skipped. completed
 * decides pass or fail from an error string, the severity of the recorded checks and shouldFail.
 * The stream constructor and write share one field order, with older protocol versions filling in
 * defaults. Queued and running states are stored as NOT_RUN, so a copied or reloaded test never
 * appears to be in progress.
 */
package com.drarovan.base.test.client;

import static com.drarovan.projects.BaseTestClientProject.nick;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.test.protocol.ApplicationCrashedCheck;
import com.drarovan.base.test.protocol.AutoCorrectableCheck;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.CheckSeverity;
import com.drarovan.base.test.protocol.FailedCheck;
import com.drarovan.base.test.protocol.TestDataLocations;
import com.drarovan.base.test.protocol.TimeoutExpiredCheck;
import com.drarovan.base.values.ObjectValue;
import com.drarovan.base.values.simple.SimpleObjectValue;

import java.io.IOException;
import java.io.Writer;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class Test extends TestOrTestNode
{
	/**
	 * A timeout of zero means the test has no limit of its own; getMaxTestRunTimeInSecs then falls
	 * back to the executor's limit.
	 */
	Test (final String testName, final String testClassName, final String testCategory, final String testMethodName,
		final double timeout, final boolean shouldFail, final int phase, final boolean runInParallel)
	{
		super (testName, testClassName, testCategory, testMethodName);
		assert nick (testName != null);
		assert nick (!testName.isEmpty ());
		assert nick (timeout >= 0);

		mMaxRunTimeInSecs = timeout;
		mShouldFail = shouldFail;
		mPhase = phase;
		mRunInParallel = runInParallel;
	}

	Test (final Test source)
	{
		super (source);

		mMaxRunTimeInSecs = source.mMaxRunTimeInSecs;
		mShouldFail = source.mShouldFail;
		mPhase = source.mPhase;
		mRunInParallel = source.mRunInParallel;

		// A copy is not being executed, so queued or running is reset to NOT_RUN; finished states
		// carry over.
		TestRunState runState = source.mRunState.getValue ();
		if (runState == TestRunState.QUEUED || runState == TestRunState.RUNNING) {
			runState = TestRunState.NOT_RUN;
			}
		mRunState.setValue (runState);

		// Duplicate the pass/fail state
		final Check firstError = getFirstError ();
		boolean passed = firstError == null;

		// An expected-failure test inverts the result, so one with an error check counts as
		// passed.
		if (mShouldFail) {
			passed = !passed;
			}

		mPassed.setBoolValue (passed);

		// Only a finished state counts as run, even when the source had been queued.
		mHasBeenRun.setBoolValue (runState == TestRunState.PASSED || runState == TestRunState.FAILED);
		mClientNameWasRunOn = source.mClientNameWasRunOn;
	}

	@Override
	public Test createCopy ()
	{
		return new Test (this);
	}

	@Override
	public boolean isTestNode ()
	{
		return false;
	}

	@Override
	protected void doRun (final int phase, final AsyncTaskCompletedListener listener,
		final Predicate<Test> testFilter)
	{
		assert nick (isEventDispatchThread ());

		// Filtered-out tests and tests from another phase still notify the listener at once, so
		// whoever waits on it is not left hanging.
		if (!testFilter.test (this) || phase != mPhase) {
			if (listener != null) {
				listener.taskCompleted ();
				}
			}
		else {
			final TestRunState runState = mRunState.getValue ();

			// A test already in flight is not queued a second time; the listener gets an error
			// instead.
			if (runState == TestRunState.QUEUED || runState == TestRunState.RUNNING) {
				if (listener != null) {
					listener.errorExecutingTask ("Test is already queued or running");
					}
				}
			else {
				getTestExecutor ().runTest (this, listener);
				}

			assert nick (mRunState.getValue () == TestRunState.QUEUED ||
				mRunState.getValue () == TestRunState.RUNNING ||
				mRunState.getValue () == TestRunState.FAILED);
			}
	}

	void clearChecks ()
	{
		mChecks.clear ();
	}

	public ObjectValue<TestRunState> getRunState ()
	{
		return mRunState;
	}

	protected void queuedForRunning (final TestExecutor testExecutor)
	{
		assert nick (isEventDispatchThread ());
		assert nick (!mRunning.getBoolValue ());
		assert nick (testExecutor != null);

		mRunning.setBoolValue (false);
		// mHasBeenRun becomes true at queue time, before the test actually starts.
		mHasBeenRun.setBoolValue (true);
		mRunState.setValue (TestRunState.QUEUED);
	}

	protected void startedRunning (final TestClient client)
	{
		assert nick (isEventDispatchThread ());
		assert nick (!mRunning.getBoolValue ());
		assert nick (client != null);
		mClientNameWasRunOn = client.getName ();
		mRunning.setBoolValue (true);
		mPassed.setBoolValue (false);
		mHasBeenRun.setBoolValue (true);

		mRunState.setValue (TestRunState.RUNNING);
		// Checks from an earlier run are dropped here so they cannot affect the pass or fail
		// decision in completed.
		mChecks.clear ();
	}

	protected void skipped (final String reason)
	{
		assert nick (reason != null);

		// Create a fake check so on screen we can see what went wrong
		final Check newCheck =
			new FailedCheck (reason, true, false, Thread.currentThread ().getStackTrace ());
		addCheck (newCheck);

		mRunning.setBoolValue (false);
		mPassed.setBoolValue (false);
		mHasBeenRun.setBoolValue (false);
		mRunState.setValue (TestRunState.NOT_RUN);

		mDuration.setDoubleValue (0);
	}

	protected void completed (final TestClient client, final double duration, final String error)
	{
		assert nick (isEventDispatchThread ());

		boolean passed = true;

		// With no error string, a normal test passes only if no check has ERROR severity. An
		// expected-failure test passes only if at least one check does; for example, one ERROR
		// check makes it PASSED instead of FAILED.
		if (error == null) {
			if (!shouldFail ()) {
				passed = !hasChecksWithSeverity (CheckSeverity.ERROR);
				}
			else {
				passed = false;

				if (hasChecksWithSeverity (CheckSeverity.ERROR)) {
					passed = true;
					}
				}
			}
		else {
			// An error string always fails the test, even an expected-failure one, and is recorded
			// as a failed check.
			passed = false;

			// Create a fake check so on screen we can see what went wrong
			final Check newCheck =
				new FailedCheck (error, true, false, Thread.currentThread ().getStackTrace ());
			addCheck (newCheck);
			}

		mRunning.setBoolValue (false);
		mPassed.setBoolValue (passed);
		mHasBeenRun.setBoolValue (true);
		mRunState.setValue (passed ? TestRunState.PASSED : TestRunState.FAILED);
		mDuration.setDoubleValue (duration);

		// The client object is kept so write can use its data locations and auto-correct can
		// target it.
		mClientTestWasRunOn = client;
	}

	public boolean shouldFail ()
	{
		return mShouldFail;
	}

	public int getPhase ()
	{
		return mPhase;
	}

	Test (final BinaryInputStream input, final TestDataLocations testDataLocations, final int protocolVersion)
		throws IOException
	{
		super (input, testDataLocations, protocolVersion);

		// Fields are read in the same order write emits them. Versions below 14, 15, 16 and 12
		// default the timeout to 0, the phase to 0, parallel running to true and the client name
		// to empty.
		if (protocolVersion >= 14) {
			mMaxRunTimeInSecs = input.readDouble ();
			}
		else {
			mMaxRunTimeInSecs = 0;
			}

		mShouldFail = input.readBoolean ();
		if (protocolVersion >= 15) {
			mPhase = input.readInt32 ();
			}
		else {
			mPhase = 0;
			}

		if (protocolVersion >= 16) {
			mRunInParallel = input.readBoolean ();
			}
		else {
			mRunInParallel = true;     // Default run in parallel for backwards compatibility
			}

		int runStateId = input.readInt32 ();

		if (protocolVersion >= 12) {
			mClientNameWasRunOn = input.readBinaryString ();
			}
		else {
			mClientNameWasRunOn = "";
			}

		// The stored value is an enum ordinal, so the order of TestRunState must match the
		// writer's; an out-of-range id throws.
		TestRunState runState = TestRunState.values ()[runStateId];

		if (runState == TestRunState.QUEUED || runState == TestRunState.RUNNING) {
			runState = TestRunState.NOT_RUN;
			}

		// A finished state is re-derived when an error check exists: FAILED normally, PASSED for
		// an expected-failure test. Without an error check, the stored state is kept.
		if (runState != TestRunState.NOT_RUN) {
			final Check firstError = getFirstError ();

			if (firstError != null) {
				runState = mShouldFail ? TestRunState.PASSED : TestRunState.FAILED;
				}
			}

		mRunState.setValue (runState);

		mPassed.setBoolValue (runState == TestRunState.PASSED);
		mHasBeenRun.setBoolValue (runState == TestRunState.PASSED || runState == TestRunState.FAILED);
	}

	@Override
	public void write (final BinaryOutputStream output, final TestDataLocations locations) throws IOException
	{
		assert nick (isEventDispatchThread ());

		// Locations from the client the test ran on take precedence over the caller's.
		final TestDataLocations actualLocations = mClientTestWasRunOn != null ?
			mClientTestWasRunOn.getTestDataLocations () : locations;

		super.write (output, actualLocations);

		output.writeDouble (mMaxRunTimeInSecs);
		output.writeBoolean (mShouldFail);
		output.writeInt32 (mPhase);
		output.writeBoolean (mRunInParallel);

		TestRunState runState = mRunState.getValue ();

		if (runState == TestRunState.QUEUED || runState == TestRunState.RUNNING) {
			runState = TestRunState.NOT_RUN;
			}

		output.writeInt32 (runState.ordinal ());

		output.writeBinaryString (mClientNameWasRunOn);
	}

	@Override
	public int getTotalTestCount ()
	{
		// A one-element array lets the lambda increment the count; visitTests visits only this
		// test, so the result is 1.
		final int[] count = new int[1];
		visitTests (t -> ++count[0]);

		return count[0];
	}

	@Override
	public int getPassedTestCount ()
	{
		return getRunState ().getValue () == TestRunState.PASSED ? 1 : 0;
	}

	@Override
	public int getFailedTestCount ()
	{
		return getRunState ().getValue () == TestRunState.FAILED ? 1 : 0;
	}

	@Override
	public int getFailedTestNodeCount ()
	{
		return 0;
	}

	@Override
	public int getNotRunTestCount ()
	{
		// Queued and running states count as not run, as well as NOT_RUN.
		return wasNotRun () ? 1 : 0;
	}

	@Override
	public int getTimedOutCount ()
	{
		return timedOut () ? 1 : 0;
	}

	@Override
	public int getApplicationCrashCount ()
	{
		return causedApplicationToCrash () ? 1 : 0;
	}

	public boolean causedApplicationToCrash ()
	{
	    return mChecks.stream().anyMatch (check -> check instanceof ApplicationCrashedCheck);
	}

	@Override
	public int getTestHangCount ()
	{
		return didTestHang () ? 1 : 0;
	}

	public boolean didTestHang ()
	{
	    // Only timeout checks flagged as hangs count here, whereas timedOut accepts any timeout
	    // check.
	    return mChecks.stream ().anyMatch (check -> isTestHang (check));
	}

	private static boolean isTestHang (final Check check)
	{
		return check instanceof TimeoutExpiredCheck && ((TimeoutExpiredCheck) check).isTestHang ();
	}

	public boolean wasNotRun ()
	{
		final TestRunState runState = getRunState ().getValue ();

		return runState != TestRunState.PASSED && runState != TestRunState.FAILED;
	}

	public void autoCorrectAll ()
	{
		for (final Check check : mChecks) {
			// Only checks that name an auto-correction, with a non-null and non-empty name, are
			// corrected.
			if (check instanceof final AutoCorrectableCheck autoCorrectable)
				if (autoCorrectable.getAutoCorrectName () != null &&
						!autoCorrectable.getAutoCorrectName ().isEmpty ()) {
					autoCorrect (autoCorrectable);
					}
			}
	}

	@Override
	protected TestClient getTestClientForAutoCorrect ()
	{
		// The client the test ran on is preferred; otherwise the lookup is left to the base class.
		if (mClientTestWasRunOn != null) {
			return mClientTestWasRunOn;
			}

		return super.getTestClientForAutoCorrect ();
	}

	public boolean timedOut ()
	{
		for (final Check check : mChecks) {
			if (check instanceof TimeoutExpiredCheck) {
				return true;
				}
			}

		return false;
	}

	@Override
	public void visitTests (final Consumer<Test> consumer)
	{
		assert nick (isEventDispatchThread ());

		consumer.accept (this);
	}

	/**
	 * A leaf has no test nodes, so nothing is visited.
	 */
	@Override
	public void visitTestNodes (final Consumer<TestNode> consumer)
	{
	}

	@Override
	public void visitHierarchy (final Consumer<TestOrTestNode> consumer)
	{
		assert nick (isEventDispatchThread ());

		consumer.accept (this);
	}

	@Override
	protected void writeJUnitXMLReportContents (final Writer out) throws IOException
	{
		assert nick (isEventDispatchThread ());

		// The JUnit class name is the parent's path with slashes turned into dots, so "ui/dialogs"
		// becomes "ui.dialogs".
		final String className = getParent ().getTestPath ().replace ("/", ".");

		out.write ("   <testcase name=\"" + makeXMLText (getName ()) + "\" classname=\"" +
			makeXMLText (className) + "\" time=\"" + makeXMLText (String.valueOf (mDuration.getDoubleValue ())) +
			"\">\n");

		final TestRunState runState = mRunState.getValue ();

		// NOT_RUN, QUEUED and RUNNING are all reported as skipped, FAILED as a failure, and PASSED
		// adds no element.
		switch (runState) {
			case NOT_RUN:
				out.write ("      <skipped/>\n");
				break;

			case FAILED:
				out.write ("      <failure/>\n");
				break;

			case QUEUED:
				out.write ("      <skipped/>\n");
				break;

			case RUNNING:
				out.write ("      <skipped/>\n");
				break;

			case PASSED:
			default:
			}

		// system-out is written only when there are checks, prefixed by the client name when one
		// is known.
		if (mChecks.getCount () > 0) {
			out.write ("      <system-out>");

			if (!mClientNameWasRunOn.isEmpty ()) {
				out.write (makeXMLText ("Run on " + mClientNameWasRunOn + "\n"));
				}

			final String checksText = makeXMLText (getChecksAsText (true));
			out.write (checksText);
			out.write ("</system-out>\n");
			}

		out.write ("   </testcase>\n");
	}

	public TestClient getClientTestWasRunOn ()
	{
		return mClientTestWasRunOn;
	}

	public String getClientNameTestWasRunOn ()
	{
		return mClientNameWasRunOn;
	}

	@Override
	String getTestFailureLine (final String reason)
	{
		String testFailureLine = super.getTestFailureLine (reason);

		// The client name is appended, giving a line like "<reason line> on clientA".
		if (!mClientNameWasRunOn.isEmpty ()) {
			testFailureLine += " on " + mClientNameWasRunOn;
			}

		return testFailureLine;
	}

	public double getMaxTestRunTimeInSecs ()
	{
		// A non-positive own limit defers to the executor; with no executor the result is 0.
		if (mMaxRunTimeInSecs <= 0) {
			final TestExecutor testExecutor = getTestExecutor ();
			assert nick (testExecutor != null);

			if (testExecutor != null) {
				return testExecutor.getMaxTestRunTimeInSecs ();
				}
			return 0;
			}

		return mMaxRunTimeInSecs;
	}

	public boolean shouldRunInParallel ()
	{
		return mRunInParallel;
	}

	/**
	 * Observable state that starts as NOT_RUN; copies, stream reads and writes all store queued or
	 * running as NOT_RUN.
	 */
	private final SimpleObjectValue<TestRunState> mRunState = new SimpleObjectValue<> (TestRunState.NOT_RUN);
	private final double mMaxRunTimeInSecs;
	private final boolean mShouldFail;
	private final int mPhase;
	/**
	 * Not final, but it is assigned only in the constructors.
	 */
	private boolean mRunInParallel;

	/**
	 * Set only by completed; copies and deserialized tests keep only the client name, not this
	 * object.
	 */
	private TestClient mClientTestWasRunOn;

	private String mClientNameWasRunOn = "";
}
