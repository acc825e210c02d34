/*
 * Schedules tests across connected test clients, with all scheduling state changed on the event
 * processor's dispatch thread. A client joins through addTestClient. It is given the executor's
 * current flags, options and assertion settings, and its test tree is merged into mRootTest. It
 * then either takes a queued test it can run or waits in the idle list. A run request goes to an
 * idle client that has the test, or waits in mQueuedTests. When a client finishes,
 * finishedRunningTest refreshes the counters, notifies listeners and gives that client the next
 * queued test it can run. Results can be saved to a file, loaded back, or attached as previous
 * results.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.file_type.FileType;
import com.drarovan.base.test.protocol.BooleanTestRunnerOption;
import com.drarovan.base.test.protocol.TestDataLocations;
import com.drarovan.base.test.protocol.TestRunnerOption;
import com.drarovan.base.util.ExceptionUtilities;
import com.drarovan.base.util.ParseException;
import com.drarovan.base.values.BooleanValue;
import com.drarovan.base.values.Int32Value;
import com.drarovan.base.values.ListValue;
import com.drarovan.base.values.StringValue;
import com.drarovan.base.values.simple.SimpleBooleanValue;
import com.drarovan.base.values.simple.SimpleInt32Value;
import com.drarovan.base.values.simple.SimpleListValue;
import com.drarovan.base.values.simple.SimpleStringValue;
import com.drarovan.base.vfs.UserCanceledException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.drarovan.projects.BaseTestClientProject.LOG;
import static com.drarovan.projects.BaseTestClientProject.alexCritical;
import static com.drarovan.projects.BaseTestClientProject.nick;

/**
 * Each connected client is normally in exactly one of mIdleClients or mActiveClients. Assignment
 * moves it between the two, and losing communications removes it from all three lists.
 */
public class TestExecutor {

  /**
   * The event processor is shared with every client; addTestClient asserts that each client uses
   * this same instance.
   */
  public TestExecutor(EventProcessor eventProcessor) {
    mEventProcessor = eventProcessor;
  }

  public EventProcessor getEventProcessor() {
    return mEventProcessor;
  }

  public BooleanValue getIsRunningTestsValue() {
    return mIsRunningTestsValue;
  }

  public TestNode getRootTest() {
    return mRootTest;
  }

  public StringValue getApplicationName() {
    return mApplicationName;
  }

  public StringValue getApplicationVersion() {
    return mApplicationVersion;
  }

  public StringValue getApplicationRevisionId() {
    return mApplicationRevisionId;
  }

  public StringValue getApplicationBranchName() {
    return mApplicationBranchName;
  }

  public Int32Value getApplicationRevisionNumber() {
    return mApplicationRevisionNumber;
  }

  public ApplicationInfo getApplicationInfo() {
    // Stays null until the first client connects or results are loaded; loadPreviousTestResults
    // depends on it being set.
    assert nick(isEventDispatchThread());
    return mApplicationInfo;
  }

  public AssertionTestFailureClassifier getAssertionClassifier() {
    return mAssertionClassifier;
  }

  /**
   * Pushes the classifier to every connected client at once; clients that join later receive it in
   * addTestClientOnEventThread.
   */
  public void setAssertionClassifier(AssertionTestFailureClassifier classifier) {
    assert nick(isEventDispatchThread());
    assert nick(classifier != null);
    mAssertionClassifier = classifier;

    for (TestClient testClient : mConnectedClients) {
      testClient.setAssertionClassifier(classifier);
    }
  }

  public TestDataLocations getTestDataLocations() {
    return mTestDataLocations;
  }

  /**
   * Unlike most setters this asserts no thread; while it is null, the first local client to
   * connect supplies the locations.
   */
  public void setTestDataLocations(TestDataLocations testDataLocations) {
    mTestDataLocations = testDataLocations;
  }

  /**
   * Only the first connected client is asked. Its answer arrives through testHierarchyRefreshed,
   * and with no clients the call does nothing.
   */
  public void refreshTestHierarchy() {
    assert nick(isEventDispatchThread());

    if (mConnectedClients.getCount() > 0) {
      mConnectedClients.get(0).refreshTestHierarchy();
    }
  }

  void testHierarchyRefreshed(TestClient testClient) {
    assert nick(isEventDispatchThread());

    // Passing true lets the refresh delete tests the client no longer reports, whereas a joining
    // client merges with false so nodes already known are kept.
    mergeTestNodeInfo(testClient, true);
  }

  public void addTestClient(TestClient testClient) {
    assert nick(testClient != null);
    assert nick(testClient.getEventProcessor() == mEventProcessor);

    // Callable from any thread: on the dispatch thread the client is added at once, otherwise the
    // work is posted with asyncExec so the client lists change only on the event thread.
    if (mEventProcessor.isEventDispatchThread()) {
      addTestClientOnEventThread(testClient);
    }
    else {
      mEventProcessor.asyncExec(() -> addTestClientOnEventThread(testClient));
    }
  }

  private void addTestClientOnEventThread(TestClient testClient) {
    assert nick(isEventDispatchThread());
    assert nick(testClient != null);
    assert nick(testClient.getEventProcessor() == mEventProcessor);
    assert nick(!mConnectedClients.contains(testClient));

    // Only a local client may supply data locations, and only while none have been set.
    if (testClient.isLocal() && mTestDataLocations == null) {
      mTestDataLocations = testClient.getTestDataLocations();
    }

    // The first client fixes the application identity and builds the option list. Later clients
    // leave both alone and instead receive the existing option values through setOnClient.
    if (mIsFirstClient) {
      mIsFirstClient = false;

      mApplicationName.setValue(testClient.getApplicationName());
      mApplicationVersion.setValue(testClient.getApplicationVersion());
      mApplicationRevisionId.setValue(testClient.getApplicationRevisionId());
      mApplicationBranchName.setValue(testClient.getApplicationBranchName());
      mApplicationRevisionNumber.setValue(testClient.getApplicationRevisionNumber());

      // Built from the values just stored, so the ApplicationInfo and the observable values agree.
      mApplicationInfo = new ApplicationInfo(mApplicationName.getValue(),
          mApplicationVersion.getValue(), mApplicationRevisionId.getValue(),
          mApplicationBranchName.getValue(), mApplicationRevisionNumber.getIntegerValue());
      LOG.info("Application to test: " + mApplicationInfo);

      for (TestRunnerOption option : testClient.getOptions()) {
        final TestExecutorOption testExecutorOption;
        // Only boolean runner options are wrapped; options of any other kind are left out of
        // mOptions.
        if (option instanceof BooleanTestRunnerOption) {
          BooleanTestExecutorOption boolOption = new BooleanTestExecutorOption(
              (BooleanTestRunnerOption) option);
          boolOption.mTestExecutor = this;
          testExecutorOption = boolOption;
        }
        else {
          testExecutorOption = null;
        }

        if (testExecutorOption != null) {
          mOptions.add(testExecutorOption);
        }
      }
    }
    else {
      for (TestExecutorOption option : mOptions) {
        option.setOnClient(testClient);
      }
    }

    // A new client starts with the executor's current flags. Later changes reach it through the
    // overridden setBoolValue methods in the field initializers.
    testClient.setShouldIgnoreTimeouts(mShouldIgnoreTimeoutsValue.getBoolValue());
    testClient.setShouldBreakForAllAssertions(mShouldBreakForAllAssertionsValue.getBoolValue());
    testClient.setShouldBreakOnError(mShouldBreakOnErrorValue.getBoolValue());
    testClient.setShouldBreakOnWarning(mShouldBreakOnWarningValue.getBoolValue());
    testClient.setShouldAutoCorrectWhileRunning(mShouldAutoCorrectWhileRunningValue.getBoolValue());
    // Only locations currently set to break are sent, each as true.
    for (String location : mAssertionLocationsToBreakInDebugger) {
      testClient.setShouldBreakInDebuggerWhenAssertionHappens(location, true);
    }
    testClient.setAssertionClassifier(mAssertionClassifier);

    // The client must be in mConnectedClients before the queue is checked, because
    // canClientRunTest reads mConnectedClients.get(0). If this is the only client, that makes it
    // the serial client.
    mConnectedClients.add(testClient);
    testClient.setTestExecutor(this);
    mConnectedClientCountValue.setIntegerValue(mConnectedClients.size());
    mergeTestNodeInfo(testClient, false);

    LOG.info(testClient.getName() + " connected (" + mConnectedClients.size() + " total)");

    // A newly connected client immediately takes the first queued test it can run, so tests queued
    // while no suitable client existed start now.
    QueuedTest queuedTest = getNextQueuedTestToRunForClient(testClient);
    if (queuedTest == null) {
      mIdleClients.add(testClient);
    }
    else {
      runTest(queuedTest.mTest, testClient, queuedTest);
    }
  }

  /**
   * Refreshes the total test count after each merge, because merging can add or remove tests.
   */
  private void mergeTestNodeInfo(TestClient testClient, boolean canDeleteTests) {
    mRootTest.mergeTestNodeInfo(testClient.getRootTestInfo(), canDeleteTests);

    mTotalTestCountValue.setIntegerValue(mRootTest.getTotalTestCount());
  }

  protected void testHierarchyUpdated(TestNode testNode) {
    assert nick(isEventDispatchThread());

    for (TestExecutorListener listener : mListeners) {
      listener.testHierarchyUpdated(testNode, this);
    }
  }

  public List<String> getClientNamesThatHaveRunTests() {
    assert nick(isEventDispatchThread());

    // Returns a sorted copy, so callers cannot change the map's keys.
    ArrayList<String> clientNames = new ArrayList<>(mClientNameToTestRunOrderMap.keySet());
    Collections.sort(clientNames);
    return clientNames;
  }

  public List<Test> getOrderTestsWereRunInForClientName(String clientName) {
    assert nick(isEventDispatchThread());

    List<Test> tests = mClientNameToTestRunOrderMap.get(clientName);
    if (tests == null) {
      return Collections.emptyList();
    }
    else {
      // The list is copied so callers cannot change the run order recorded in the map.
      return List.copyOf(tests);
    }
  }

  /**
   * There are three outcomes. If no connected client has the test, it completes at once with a 0.0
   * runtime, a null client and the error "No test clients". If an idle eligible client exists, the
   * test runs there. Otherwise the test is queued. A second request for a test that is already
   * queued only adds its listener to the existing entry, so the test runs once and every listener
   * is notified.
   */
  void runTest(Test test, AsyncTaskCompletedListener listener) {
    assert nick(isEventDispatchThread());
    assert nick(test != null);
    assert nick(!test.isTestNode());
    assert nick(!test.getIsRunning().getBoolValue());

    TestClient testClientWithTest = getTestClientWithTest(test);
    if (testClientWithTest == null) {
      test.clearChecks();
      String error = "No test clients";
      testCompleted(test, null, 0.0, error);
      if (listener != null) {
        listener.errorExecutingTask(error);
      }
    }
    else {
      TestClient testClient = getTestClientToRunTest(test);
      if (testClient != null) {
        runTest(test, testClient, listener);
      }
      else {
        QueuedTest queuedTest = getQueuedTest(test);
        if (queuedTest == null) {
          // Entries are appended, and getNextQueuedTestToRunForClient scans from the front, so
          // tests start in request order wherever a client allows it.
          mQueuedTests.add(new QueuedTest(test, listener));
          testQueuedForRunning(test);
          // Resetting the count to the queue length keeps the published value equal to
          // mQueuedTests.size().
          mQueuedTestCountValue.setIntegerValue(mQueuedTests.size());
        }
        else if (listener != null) {
          queuedTest.addListener(listener);
        }
      }
    }
  }

  /**
   * An empty collection completes immediately. A single test with a single phase is run directly
   * with the caller's listener. Otherwise every test's phases are gathered and sorted, and run is
   * called for each phase in ascending order and for each test within that phase.
   */
  public void runTests(Collection<? extends TestOrTestNode> tests,
      AsyncTaskCompletedListener listener) {
    if (tests.isEmpty()) {
      if (listener != null) {
        listener.taskCompleted();
      }
      return;
    }

    if (tests.size() == 1) {
      TestOrTestNode test = tests.iterator().next();
      List<Integer> phases = test.getPhases();
      if (phases.size() == 1) {
        test.run(phases.get(0), listener, this::shouldRunTest);
        return;
      }
    }

    List<Integer> phases = new ArrayList<>();
    for (TestOrTestNode test : tests) {
      test.listPhases(phases);
    }
    Collections.sort(phases);

    // One callback is expected per test per phase. For example, 3 tests with phases [1, 2] give 6,
    // and the caller is notified only when the count reaches 6.
    final int totalCount = tests.size() * phases.size();

    // If listener is null then we don't want errors/completion to notify it,
    // but if it's non-null then we do.
    AsyncTaskCompletedListener testListener = listener != null ? new AsyncTaskCompletedListener() {
      // An error is counted like a success, so in this path the caller's listener only ever
      // receives taskCompleted, after all expected callbacks.
      public void errorExecutingTask(Exception exception) {
        testCompleted();
      }

      public void taskCompleted() {
        testCompleted();
      }

      private int mCompletedCount;

      private void testCompleted() {
        mCompletedCount++;
        // More callbacks than totalCount would mean a run reported twice.
        assert nick(mCompletedCount <= totalCount);
        if (mCompletedCount == totalCount && listener != null) {
          listener.taskCompleted();
        }
      }

    } : null;

    for (int phase : phases) {
      for (TestOrTestNode test : tests) {
        // Each run is filtered through shouldRunTest, so the current test category applies to
        // every test and phase.
        test.run(phase, testListener, this::shouldRunTest);
      }
    }
  }

  /**
   * Repeats by recursion from the completion callback, so each round starts only after the
   * previous one finishes. With numRuns 3, rounds run at 3, 2 and 1, and at 0 the caller gets
   * taskCompleted. Negative counts end at once, just like zero.
   */
  public void runTestsManyTimes(Collection<? extends TestOrTestNode> tests, int numRuns,
      AsyncTaskCompletedListener listener) {
    assert alexCritical(numRuns >= 0);
    if (numRuns <= 0) {
      if (listener != null) {
        listener.taskCompleted();
      }
      return;
    }

    runTests(tests, new AsyncTaskCompletedListener() {
      @Override
      public void taskCompleted() {
        runTestsManyTimes(tests, numRuns - 1, listener);
      }

      @Override
      public void errorExecutingTask(Exception e) {
        if (listener != null) {
          listener.errorExecutingTask(e);
        }
        else {
          LOG.error(e);
        }
      }
    });
  }

  /**
   * A null or empty category accepts every test. Otherwise the test's category must match ignoring
   * case, so "smoke" matches "SMOKE", and tests without a category are rejected.
   */
  private boolean shouldRunTest(Test test) {
    if (mTestCategory != null && !mTestCategory.isEmpty()) {
      return test.getTestCategory() != null && mTestCategory.equalsIgnoreCase(test.getTestCategory());
    }
    else {
      return true;
    }
  }

  /**
   * Asks every connected client to cancel. Each cancelled test then finishes through that client's
   * normal completion path.
   */
  public void cancelRunningTests() {
    for (TestClient testClient : mConnectedClients) {
      testClient.cancelRunningTest();
    }
  }

  /**
   * Scans idle clients in list order and removes the chosen one, so the same client cannot be
   * given two tests.
   */
  private TestClient getTestClientToRunTest(Test test) {
    assert nick(test != null);
    assert nick(isEventDispatchThread());
    for (int i = 0; i < mIdleClients.size(); i++) {
      TestClient client = mIdleClients.get(i);
      if (canClientRunTest(client, test)) {
        mIdleClients.remove(i);
        return client;
      }
    }

    return null;
  }

  /**
   * Tests that do not run in parallel may only run on the first connected client. With clients [A,
   * B] both having a serial test, only A qualifies; a parallel test may go to either.
   */
  private boolean canClientRunTest(TestClient client, Test test) {
    if (!client.hasTest(test)) {
      return false;
    }

    boolean clientIsForSerialTests = client == mConnectedClients.get(0);
    return test.shouldRunInParallel() || clientIsForSerialTests;
  }

  /**
   * Checks every connected client, idle or busy, ignoring the serial rule. It only decides whether
   * the test can ever run, which separates queuing from failing.
   */
  private TestClient getTestClientWithTest(Test test) {
    assert nick(test != null);
    assert nick(isEventDispatchThread());
    for (int i = 0; i < mConnectedClients.size(); i++) {
      TestClient client = mConnectedClients.get(i);
      if (client.hasTest(test)) {
        return client;
      }
    }

    return null;
  }

  public void stopRunningTests() {
    assert nick(isEventDispatchThread());

    // The queue is cleared before running tests are cancelled, so clients that finish because of
    // the cancel find no queued test to take.
    UserCanceledException canceled = new UserCanceledException("Tests canceled");
    cancelQueuedTests(canceled);
    cancelRunningTests();
  }

  private void cancelQueuedTests(Exception exception) {
    assert nick(isEventDispatchThread());
    // Every listener of every queued entry gets the exception, and each test is marked skipped
    // with the exception message.
    for (QueuedTest queuedTest : mQueuedTests) {
      queuedTest.canceled(exception);
    }
    mQueuedTests.clear();
    mQueuedTestCountValue.setIntegerValue(0);
  }

  private QueuedTest getQueuedTest(Test test) {
    for (QueuedTest queuedTest : mQueuedTests) {
      // Matches by identity, so only the same Test object counts as already queued.
      if (queuedTest.mTest == test) {
        return queuedTest;
      }
    }

    return null;
  }

  public Int32Value getTotalTestCountValue() {
    return mTotalTestCountValue;
  }

  public Int32Value getRunningTestCountValue() {
    return mRunningTestCountValue;
  }

  public ListValue<Test> getRunningTests() {
    return mRunningTests;
  }

  public Int32Value getQueuedTestCountValue() {
    return mQueuedTestCountValue;
  }

  public Int32Value getPassedTestCountValue() {
    return mPassedTestCountValue;
  }

  public Int32Value getFailedTestCount() {
    return mFailedTestCountValue;
  }

  public Int32Value getHungTestCountValue() {
    return mHungTestCountValue;
  }

  public Int32Value getCrashedTestCountValue() {
    return mCrashedTestCountValue;
  }

  protected void testQueuedForRunning(Test test) {
    assert nick(isEventDispatchThread());
    assert nick(test != null);
    assert nick(mQueuedTestCountValue.getIntegerValue() >= 0);

    String serialText = test.shouldRunInParallel() ? "" : " (serial)";
    LOG.info("Test " + test.getTestPath() + " queued for running");

    // The test is marked queued before listeners hear of it, so they see its queued state.
    test.queuedForRunning(this);

    mQueuedTestCountValue.setIntegerValue(mQueuedTestCountValue.getIntegerValue() + 1);

    for (TestExecutorListener listener : mListeners) {
      listener.testQueued(test, this);
    }
  }

  /**
   * The caller must already have taken the client out of the idle list. Runtime is measured on the
   * wall clock from here. finishedRunningTest runs before the caller's listener, so counters and
   * client assignment are up to date when that listener is called.
   */
  private void runTest(Test test, TestClient testClient, AsyncTaskCompletedListener listener) {
    assert nick(isEventDispatchThread());
    assert nick(testClient != null);
    assert nick(mConnectedClients.contains(testClient));
    assert nick(!mIdleClients.contains(testClient));
    assert nick(!mActiveClients.contains(testClient));

    mActiveClients.add(testClient);

    final long startMs = System.currentTimeMillis();

    startedRunningTest(test, testClient);

    testClient.runTest(test, new AsyncTaskCompletedListener() {
      @Override
      public void errorExecutingTask(Exception e) {
        // Converts milliseconds to seconds; for example a start at 1000 ms and an end at 3500 ms
        // give 2.5.
        final double runtime = (System.currentTimeMillis() - startMs) / 1000.0;
        finishedRunningTest(test, testClient, runtime,
            ExceptionUtilities.getExceptionMessageOrClass(e));
        if (listener != null) {
          listener.errorExecutingTask(e);
        }
      }

      public void taskCompleted() {
        final double runtime = (System.currentTimeMillis() - startMs) / 1000.0;
        finishedRunningTest(test, testClient, runtime, null);
        if (listener != null) {
          listener.taskCompleted();
        }
      }
    });
  }

  protected void startedRunningTest(Test test, TestClient testClient) {
    assert nick(isEventDispatchThread());
    assert nick(test != null);
    assert nick(testClient != null);
    assert nick(mActiveClients.contains(testClient));

    final String clientName = testClient.getName();
    LOG.info("Running test " + test.getTestPath() + " on " + clientName);

    // Run order is keyed by client name, so clients that share a name also share one ordered list.
    List<Test> tests = mClientNameToTestRunOrderMap.get(clientName);
    if (tests == null) {
      tests = new ArrayList<>();
      mClientNameToTestRunOrderMap.put(clientName, tests);
    }
    tests.add(test);

    test.startedRunning(testClient);

    // Marks the executor busy on every start; finishedRunningTest clears the flag only when the
    // running count returns to zero.
    mIsRunningTestsValue.setBoolValue(true);
    mRunningTestCountValue.setIntegerValue(mRunningTestCountValue.getIntegerValue() + 1);
    assert nick(!mRunningTests.contains(test));
    mRunningTests.add(test);

    for (TestExecutorListener listener : mListeners) {
      listener.startedRunningTest(test, testClient, this);
    }
  }

  protected void finishedRunningTest(Test test, TestClient testClient, double runtime,
      String error) {
    assert nick(isEventDispatchThread());
    assert nick(testClient != null);
    assert nick(test != null);
    assert nick(mActiveClients.contains(testClient));
    // The client leaves the active list first, so the hand-off at the end can put it back into
    // idle or active.
    mActiveClients.remove(testClient);

    LOG.info("Test " + test.getTestPath() + " finished on " + testClient.getName());

    // The test records its result before the counts below are read from the hierarchy.
    testCompleted(test, testClient, runtime, error);

    mRunningTestCountValue.setIntegerValue(mRunningTestCountValue.getIntegerValue() - 1);
    assert nick(mRunningTests.contains(test));
    mRunningTests.remove(test);
    mIsRunningTestsValue.setBoolValue(mRunningTestCountValue.getIntegerValue() > 0);

    // These counts are recomputed from the root hierarchy rather than adjusted by one, so they
    // always reflect the tree.
    mFailedTestCountValue.setIntegerValue(mRootTest.getFailedTestCount());
    mPassedTestCountValue.setIntegerValue(mRootTest.getPassedTestCount());
    mHungTestCountValue.setIntegerValue(mRootTest.getTestHangCount());
    mCrashedTestCountValue.setIntegerValue(mRootTest.getApplicationCrashCount());
    for (TestExecutorListener listener : mListeners) {
      listener.finishedRunningTest(test, testClient, this);
    }

    final int queuedTestCount = mQueuedTests.size();
    // Running tests are left out of both numbers. With 7 passed, 2 failed and 5 queued the line
    // reads "[9/14] tests run." Hung and crashed counts are appended only when nonzero.
    final int totalCompletedTestCount = mPassedTestCountValue.getIntegerValue() + mFailedTestCountValue.getIntegerValue();
    final int totalTestCount = totalCompletedTestCount + queuedTestCount;
    LOG.info("[" + totalCompletedTestCount + "/" + totalTestCount + "] tests run. " + "passed: "
        + mPassedTestCountValue.getIntegerValue() + " failed: "
        + mFailedTestCountValue.getIntegerValue() + (mHungTestCountValue.getIntegerValue() > 0
        ? " hung: " + mHungTestCountValue.getIntegerValue()
        : "") + (mCrashedTestCountValue.getIntegerValue() > 0
        ? " crashed: " + mCrashedTestCountValue.getIntegerValue()
        : ""));

    // Once nothing is queued, the tests still in flight are listed, which shows which tests the
    // run is waiting on.
    if (queuedTestCount == 0 && !mRunningTests.isEmpty()) {
      StringBuilder buffer = new StringBuilder(
          "Still waiting for " + mRunningTests.size() + " tests to complete: \n");
      for (Test runningTest : mRunningTests) {
        buffer.append(runningTest.getTestPath());
        buffer.append('\n');
      }
      LOG.info(buffer);
    }

    assert nick(!mIdleClients.contains(testClient));
    // The client may have been removed while its test ran. In that case it is neither returned to
    // the idle list nor given more work.
    if (mConnectedClients.contains(testClient)) {
      QueuedTest queuedTest = getNextQueuedTestToRunForClient(testClient);
      if (queuedTest == null) {
        mIdleClients.add(testClient);
      }
      else {
        runTest(queuedTest.mTest, testClient, queuedTest);
      }
    }
  }

  /**
   * testClient is null when no connected client had the test.
   */
  protected void testCompleted(Test test, TestClient testClient, double runtimeInSecs,
      String error) {
    assert nick(isEventDispatchThread());
    assert nick(test != null);

    test.completed(testClient, runtimeInSecs, error);
  }

  public boolean isEventDispatchThread() {
    return mEventProcessor.isEventDispatchThread();
  }

  public void addListener(TestExecutorListener listener) {
    assert nick(isEventDispatchThread());
    assert nick(listener != null);
    assert nick(!mListeners.contains(listener));

    mListeners.add(listener);
  }

  public void removeListener(TestExecutorListener listener) {
    assert nick(isEventDispatchThread());
    assert nick(listener != null);
    assert nick(mListeners.contains(listener));

    mListeners.remove(listener);
  }

  public void loadTestResults(File file) throws IOException {
    assert nick(isEventDispatchThread());

    // Fresh default locations are used when none have been set.
    TestDataLocations testDataLocations = mTestDataLocations;
    if (testDataLocations == null) {
      testDataLocations = new TestDataLocations();
    }
    TestResults testResults = TestResults.load(file, testDataLocations);
    loadTestResults(testResults);
  }

  /**
   * Replaces the application identity, copies the loaded hierarchy and recomputes every count.
   * Each client's run order is then rebuilt by resolving every loaded test path in this executor's
   * own tree, so the lists point at mRootTest's nodes. Paths that do not resolve to a Test are
   * dropped, and a client whose list ends up empty is left out.
   */
  public void loadTestResults(TestResults testResults) {
    assert nick(isEventDispatchThread());

    mApplicationInfo = testResults.getApplicationInfo();
    mApplicationName.setValue(mApplicationInfo.getName());
    mApplicationVersion.setValue(mApplicationInfo.getVersion());
    mApplicationRevisionId.setValue(mApplicationInfo.getRevisionId());
    mApplicationBranchName.setValue(mApplicationInfo.getBranchName());
    mApplicationRevisionNumber.setIntegerValue(mApplicationInfo.getRevisionNumber());

    mRootTest.copyChildrenFrom(testResults.getRootTest());
    mTotalTestCountValue.setIntegerValue(mRootTest.getTotalTestCount());
    mPassedTestCountValue.setIntegerValue(mRootTest.getPassedTestCount());
    mFailedTestCountValue.setIntegerValue(mRootTest.getFailedTestCount());
    mHungTestCountValue.setIntegerValue(mRootTest.getTestHangCount());
    mCrashedTestCountValue.setIntegerValue(mRootTest.getApplicationCrashCount());

    // Cleared first so run orders from earlier sessions do not mix with the loaded ones.
    mClientNameToTestRunOrderMap.clear();
    List<String> clientNames = testResults.getClientNamesThatHaveRunTests();
    for (String clientName : clientNames) {
      List<Test> runOrder = testResults.getOrderTestsWereRunInForClientName(clientName);

      List<Test> sameTestsDifferentBehaviorRunOrder = new ArrayList<>(runOrder.size());
      for (Test testFromTestResults : runOrder) {
        TestOrTestNode testInThisTestHierarchy = mRootTest.getDescendent(
            testFromTestResults.getTestPath());
        assert nick(testInThisTestHierarchy != null);
        assert nick(testInThisTestHierarchy instanceof Test);

        if (testInThisTestHierarchy instanceof Test) {
          sameTestsDifferentBehaviorRunOrder.add((Test) testInThisTestHierarchy);
        }
      }

      if (!sameTestsDifferentBehaviorRunOrder.isEmpty()) {
        mClientNameToTestRunOrderMap.put(clientName, sameTestsDifferentBehaviorRunOrder);
      }
    }
  }

  public void loadPreviousTestResults(File file) throws IOException {
    assert nick(isEventDispatchThread());

    // Requires the current application to be known, which happens once a client connects or
    // results are loaded.
    if (mApplicationInfo == null) {
      throw new IOException(
          "Cannot load previous test results file before current application info is known");
    }

    TestDataLocations testDataLocations = mTestDataLocations;
    if (testDataLocations == null) {
      testDataLocations = new TestDataLocations();
    }
    TestResults testResults = TestResults.load(file, testDataLocations);
    setPreviousTestResults(testResults);
  }

  public void saveTestResults(File file) throws IOException {
    assert nick(isEventDispatchThread());
    assert nick(file != null);

    TestResults results = createTestResults();
    // Falls back to default locations when none are set, as loading does.
    results.write(file, mTestDataLocations == null ? new TestDataLocations() : mTestDataLocations);
  }

  public TestResults createTestResults() {
    return new TestResults(this);
  }

  /**
   * Must be called off the dispatch thread; the cleanup is posted to the event thread.
   */
  void communicationsLostForTestClient(TestClient testClient) {
    assert nick(testClient != null);
    assert nick(!isEventDispatchThread());

    mEventProcessor.asyncExec(() -> communicationsLostForTestClientOnEventThread(testClient));
  }

  void communicationsLostForTestClientOnEventThread(TestClient testClient) {
    assert nick(isEventDispatchThread());
    // Repeated reports for the same client return here, so the cleanup runs once per client.
    if (!mConnectedClients.contains(testClient)) {
      return;
    }

    assert nick(mConnectedClients.contains(testClient));
    mConnectedClients.remove(testClient);
    mConnectedClientCountValue.setIntegerValue(mConnectedClients.size());
    mIdleClients.remove(testClient);
    mActiveClients.remove(testClient);

    for (TestExecutorListener listener : mListeners) {
      listener.communicationsLostWithTestServer(testClient, this);
    }

    // With no clients left, every queued test is cancelled with an error, since nothing could run
    // it.
    boolean lostAllCommunications = mConnectedClients.isEmpty();
    if (lostAllCommunications) {
      String errorMessage = "Communication lost with all test servers";
      LOG.error(errorMessage);
      cancelQueuedTests(new Exception(errorMessage));
    }
    else {
      // The new first client may now take serial tests that were waiting in the queue.
      TestClient firstClient = mConnectedClients.get(0);
      // Only an idle first client is given work here; a busy one checks the queue itself when its
      // current test finishes.
      if (mIdleClients.contains(firstClient)) {
        QueuedTest queuedTest = getNextQueuedTestToRunForClient(firstClient);
        if (queuedTest != null) {
          mIdleClients.remove(firstClient);
          runTest(queuedTest.mTest, firstClient, queuedTest);
        }
      }
    }
  }

  /**
   * Holds a waiting test together with every listener gathered while it was queued. When the test
   * is assigned, the entry itself is passed as the listener, so each callback fans out to all of
   * them. The list is empty if the test was queued with a null listener.
   */
  private static class QueuedTest implements AsyncTaskCompletedListener {
    private final Test mTest;

    public QueuedTest(Test test, AsyncTaskCompletedListener listener) {
      mTest = test;

      if (listener != null) {
        mListeners.add(listener);
      }
    }

    private void addListener(AsyncTaskCompletedListener listener) {
      assert nick(listener != null);
      mListeners.add(listener);
    }

    @Override
    public void errorExecutingTask(Exception e) {
      for (AsyncTaskCompletedListener listener : mListeners) {
        listener.errorExecutingTask(e);
      }
    }

    /**
     * Listeners hear the error before the test is marked skipped with the exception's message.
     */
    public void canceled(Exception e) {
      for (AsyncTaskCompletedListener listener : mListeners) {
        listener.errorExecutingTask(e);
      }
      mTest.skipped(e.getMessage());
    }

    public void taskCompleted() {
      for (AsyncTaskCompletedListener listener : mListeners) {
        listener.taskCompleted();
      }
    }

    private final List<AsyncTaskCompletedListener> mListeners = new ArrayList<>(1);
  }

  /**
   * Returns the first entry in queue order that this client can run, removing it and updating the
   * count. With queue [serial S, parallel P] and a client that is not first, S is passed over and
   * P is taken.
   */
  private QueuedTest getNextQueuedTestToRunForClient(TestClient testClient) {
    assert nick(testClient != null);
    assert nick(isEventDispatchThread());
    for (int i = 0; i < mQueuedTests.size(); i++) {
      QueuedTest queuedTest = mQueuedTests.get(i);
      Test test = queuedTest.mTest;
      if (canClientRunTest(testClient, test)) {
        mQueuedTests.remove(i);
        mQueuedTestCountValue.setIntegerValue(mQueuedTests.size());
        return queuedTest;
      }
    }

    return null;
  }

  public BooleanValue getShouldBreakForAllAssertionsValue() {
    return mShouldBreakForAllAssertionsValue;
  }

  public BooleanValue getShouldBreakOnErrorValue() {
    return mShouldBreakOnErrorValue;
  }

  public BooleanValue getShouldBreakOnWarningValue() {
    return mShouldBreakOnWarningValue;
  }

  /**
   * Reports only what the executor has recorded; it does not ask the clients.
   */
  public boolean shouldBreakInDebuggerWhenAssertionHappens(String location) {
    return mAssertionLocationsToBreakInDebugger.contains(location);
  }

  /**
   * Clients are contacted only when the stored value changes, so repeating the same setting sends
   * nothing.
   */
  public void setShouldBreakInDebuggerWhenAssertionHappens(String location, boolean shouldBreak) {
    boolean currentValue = shouldBreakInDebuggerWhenAssertionHappens(location);
    if (shouldBreak != currentValue) {
      if (shouldBreak) {
        mAssertionLocationsToBreakInDebugger.add(location);
      }
      else {
        mAssertionLocationsToBreakInDebugger.remove(location);
      }
      for (TestClient client : mConnectedClients) {
        client.setShouldBreakInDebuggerWhenAssertionHappens(location, shouldBreak);
      }
    }
  }

  public BooleanValue getShouldIgnoreTimeoutsValue() {
    return mShouldIgnoreTimeoutsValue;
  }

  public ListValue<TestExecutorOption> getOptions() {
    assert nick(isEventDispatchThread());
    return mOptions;
  }

  /**
   * Compares names exactly with equals and returns null when no option matches.
   */
  public TestExecutorOption getOption(String name) {
    assert nick(isEventDispatchThread());
    for (TestExecutorOption option : mOptions) {
      if (option.getName().equals(name)) {
        return option;
      }
    }

    return null;
  }

  /**
   * An unknown name raises ParseException at position 0; otherwise the option parses the string
   * itself.
   */
  public void setOption(String name, String value) throws ParseException {
    assert nick(isEventDispatchThread());
    TestExecutorOption option = getOption(name);
    if (option == null) {
      throw new ParseException(0, "No option with name " + name);
    }

    option.setFromString(value);
  }

  public TestResults getPreviousTestResults() {
    return mPreviousTestResults;
  }

  public void setPreviousTestResults(TestResults previousTestResults) {
    mPreviousTestResults = previousTestResults;
  }

  public BooleanValue getShouldAutoCorrectWhileRunningValue() {
    return mShouldAutoCorrectWhileRunningValue;
  }

  public ListValue<TestClient> getConnectedClients() {
    assert nick(isEventDispatchThread());
    return mConnectedClients;
  }

  public Int32Value getConnectedClientCountValue() {
    return mConnectedClientCountValue;
  }

  public ListValue<TestClient> getIdleClients() {
    assert nick(isEventDispatchThread());
    return mIdleClients;
  }

  public ListValue<TestClient> getActiveClients() {
    assert nick(isEventDispatchThread());
    return mActiveClients;
  }

  public double getMaxTestRunTimeInSecs() {
    return mMaxTestRunTimeInSecs;
  }

  public void setMaxTestRunTimeInSecs(double secs) {
    mMaxTestRunTimeInSecs = secs;
  }

  /**
   * Read by shouldRunTest each time a test is filtered, so the change affects runs started
   * afterwards.
   */
  public void setTestCategory(String category) {
    mTestCategory = category;
  }

  /**
   * Order matters: the client at index 0 is the only one allowed to run serial tests.
   */
  private final SimpleListValue<TestClient> mConnectedClients = new SimpleListValue<>();
  private final SimpleListValue<TestClient> mIdleClients = new SimpleListValue<>();
  private final SimpleListValue<TestClient> mActiveClients = new SimpleListValue<>();
  private final EventProcessor mEventProcessor;
  private final StringValue mApplicationName = new SimpleStringValue("");
  private final StringValue mApplicationVersion = new SimpleStringValue("");
  private final StringValue mApplicationRevisionId = new SimpleStringValue("");
  private final StringValue mApplicationBranchName = new SimpleStringValue("");
  private final Int32Value mApplicationRevisionNumber = new SimpleInt32Value(0);
  private final RootTestNode mRootTest = new RootTestNode(this);
  /**
   * A plain list of waiting entries in request order; its length is mirrored in
   * mQueuedTestCountValue.
   */
  private final List<QueuedTest> mQueuedTests = new ArrayList<>();
  private final SimpleBooleanValue mIsRunningTestsValue = new SimpleBooleanValue(false);
  private final SimpleInt32Value mRunningTestCountValue = new SimpleInt32Value(0);
  /**
   * Tests currently in flight, kept in step with mRunningTestCountValue by startedRunningTest and
   * finishedRunningTest.
   */
  private final SimpleListValue<Test> mRunningTests = new SimpleListValue<>();
  private final SimpleInt32Value mQueuedTestCountValue = new SimpleInt32Value(0);
  private final SimpleInt32Value mFailedTestCountValue = new SimpleInt32Value(0);
  private final SimpleInt32Value mPassedTestCountValue = new SimpleInt32Value(0);
  private final SimpleInt32Value mHungTestCountValue = new SimpleInt32Value(0);
  private final SimpleInt32Value mCrashedTestCountValue = new SimpleInt32Value(0);
  private final SimpleInt32Value mTotalTestCountValue = new SimpleInt32Value(0);
  private final SimpleInt32Value mConnectedClientCountValue = new SimpleInt32Value(0);
  private final List<TestExecutorListener> mListeners = new ArrayList<>(3);
  private AssertionTestFailureClassifier mAssertionClassifier
      = AssertionTestFailureClassifier.CRITICAL;
  private TestDataLocations mTestDataLocations;
  /**
   * Cleared by the first addTestClientOnEventThread, after which application identity and options
   * are no longer taken from clients.
   */
  private boolean mIsFirstClient = true;
  private final SimpleListValue<TestExecutorOption> mOptions = new SimpleListValue<>();
  /**
   * Each flag setter stores the value and pushes it to every connected client, but only when it
   * actually changes.
   */
  private final BooleanValue mShouldBreakForAllAssertionsValue = new SimpleBooleanValue(false) {

    @Override
    public void setBoolValue(boolean value) {
      if (value != getBoolValue()) {
        super.setBoolValue(value);

        for (TestClient testClient : mConnectedClients) {
          testClient.setShouldBreakForAllAssertions(value);
        }
      }
    }
  };
  private final BooleanValue mShouldBreakOnErrorValue = new SimpleBooleanValue(false) {
    @Override
    public void setBoolValue(boolean value) {
      if (value != getBoolValue()) {
        super.setBoolValue(value);

        for (TestClient testClient : mConnectedClients) {
          testClient.setShouldBreakOnError(value);
        }
      }
    }
  };
  private final BooleanValue mShouldBreakOnWarningValue = new SimpleBooleanValue(false) {
    @Override
    public void setBoolValue(boolean value) {
      if (value != getBoolValue()) {
        super.setBoolValue(value);

        for (TestClient testClient : mConnectedClients) {
          testClient.setShouldBreakOnWarning(value);
        }
      }
    }
  };
  /**
   * Locations set to break; joining clients receive each one.
   */
  private final Set<String> mAssertionLocationsToBreakInDebugger = new HashSet<>();
  /**
   * Starts with the value of DebugUtilities.isDebugging() when the executor is built.
   */
  private final SimpleBooleanValue mShouldIgnoreTimeoutsValue
      = new SimpleBooleanValue(DebugUtilities.isDebugging()) {

    @Override
    public void setBoolValue(boolean value) {
      if (value != getBoolValue()) {
        super.setBoolValue(value);

        for (TestClient testClient : mConnectedClients) {
          testClient.setShouldIgnoreTimeouts(value);
        }
      }
    }
  };
  private final BooleanValue mShouldAutoCorrectWhileRunningValue = new SimpleBooleanValue(false) {

    @Override
    public void setBoolValue(boolean value) {
      if (value != getBoolValue()) {
        super.setBoolValue(value);

        for (TestClient testClient : mConnectedClients) {
          testClient.setShouldAutoCorrectWhileRunning(value);
        }
      }
    }
  };

  private TestResults mPreviousTestResults;
  private ApplicationInfo mApplicationInfo;
  /**
   * Defaults to 300 seconds.
   */
  private double mMaxTestRunTimeInSecs = 300.0;
  /**
   * Holds the order tests started in, per client name, appended by startedRunningTest and rebuilt
   * by loadTestResults.
   */
  private final Map<String, List<Test>> mClientNameToTestRunOrderMap = new HashMap<>();
  private String mTestCategory;

  static {
    // Registered once when the class is initialised, before any results are loaded or saved.
    FileType.register(DrarovanTestResultsFileType.getInstance());
  }

}
