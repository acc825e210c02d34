/*
 * Connects to a test server over a socket and runs a fixed handshake that reads the application
 * details, runner options, data locations and the whole test tree. After that it drives tests and
 * settings over the same connection. Requests are queued onto one private sender thread, which
 * writes each command under the output-stream lock and then reads its reply, so request/response
 * pairs never overlap. Replies that change test state are handed to the caller's event processor
 * with asyncExec, and all running-test bookkeeping happens on that event thread. Any I/O failure
 * on the sender thread closes the socket, marks communication lost once and tells the attached
 * TestExecutor.
 */
package com.drarovan.base.test.client;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.client.ServiceConnectionUtilities;
import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.base.concurrent.EventProcessor;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.test.protocol.ApplicationCrashedCheck;
import com.drarovan.base.test.protocol.AssertionFailedCheck;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.TestDataLocations;
import com.drarovan.base.test.protocol.TestProtocol;
import com.drarovan.base.test.protocol.TestRunnerOption;
import com.drarovan.base.test.protocol.TimeoutExpiredCheck;

import static com.drarovan.projects.BaseTestClientProject.LOG;
import static com.drarovan.projects.BaseTestClientProject.nick;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Used as part of the protocol to ask a test server to run tests that it makes available.
 */
public class TestClient
{
	/**
	 * Opens a TCP connection with Nagle's algorithm disabled, so single command bytes go out at
	 * once. A null host name means the loopback address and makes the client local. If the
	 * handshake fails, the socket is closed before the exception is rethrown, so it is not leaked.
	 */
	public static TestClient create(
		final EventProcessor eventProcessor, final String hostName, final int port, final String name,
		final String testSetName, final String testCategory)
		throws IOException
	{
		var socket = new Socket(hostName, port);
		socket.setTcpNoDelay(true);
		try {
			return create(eventProcessor, socket, hostName == null, name, testSetName, testCategory);
		} catch (final IOException | RuntimeException e) {
			socket.close();
			throw e;
		}
	}

	public static TestClient create(
		final EventProcessor eventProcessor, final Socket socket, final boolean isLocal,
		final String name, final String testSetName, final String testCategory)
		throws IOException
	{
		return new TestClient(eventProcessor, socket, isLocal, name, testSetName, testCategory);
	}

	/**
	 * Passing a null host name connects to the given port on the loopback host, which makes the
	 * client local.
	 */
	public static TestClient create(
		final EventProcessor eventProcessor, final int port, final String name, final String testSetName, final String testCategory)
		throws IOException
	{
		return create(eventProcessor, null, port, name, testSetName, testCategory);
	}

	/**
	 * The handshake order must match the server exactly: announce the service, send the protocol
	 * version and category, then read the application details, options, an optional pair of file
	 * paths, the data locations and the test tree. mTestDataLocations is assigned before the tree
	 * is read because every check inside the tree is parsed with it. The sender thread is started
	 * last, so no queued request can write to the stream while the handshake is still reading.
	 */
	protected TestClient(
		final EventProcessor eventProcessor, final Socket socket,
		final boolean isLocal, final String name, final String testSetName, final String testCategory)
		throws IOException
	{
		mTestSetName = testSetName;
		ServiceConnectionUtilities.connect(socket, TestProtocol.SERVICE_TYPE, testSetName);

		mEventProcessor = eventProcessor;
		mIsLocal = isLocal;
		mSocket = socket;
		mName = name;
		mInput = BinaryInputStream.create(new BufferedInputStream(socket.getInputStream()));
		mOutput = BinaryOutputStream.create(new BufferedOutputStream(socket.getOutputStream()));

		mOutput.writeInt32(TestProtocol.VERSION);
		mOutput.writeBinaryString(testCategory);
		mOutput.flush();

		mApplicationName = mInput.readBinaryString();
		mApplicationVersion = mInput.readBinaryString();
		mApplicationRevisionId = mInput.readBinaryString();
		mApplicationBranchName = mInput.readBinaryString();
		mApplicationRevisionNumber = mInput.readInt32();
		final var optionCount = mInput.readInt32();
		for (var i = 0; i < optionCount; ++i)
		{
			final var option = TestRunnerOption.read(mInput);
			mOptions.add(option);
		}

		final var canDeobfuscate = mInput.readBoolean();
		if (canDeobfuscate)
		{
			// Both paths are read whenever the flag is set, to keep the stream aligned, but only a
			// local client uses them; the assertions require both to name existing files.
			final var jarFile = new File(mInput.readBinaryString());
			final var mappingFile = new File(mInput.readBinaryString());
			if (isLocal)
			{
				assert nick(jarFile != null && jarFile.isFile());
				assert nick(mappingFile != null && mappingFile.isFile());
				CheckDeobfuscator.init(jarFile, mappingFile);
			}
		}

		mTestDataLocations = new TestDataLocations(mInput);
		// The root node has an empty name, class, category and method.
		mRootTestInfo = readTestNodeInfo("", "", "", "");
		addTestPaths(mRootTestInfo, "");
		mRequestSenderThread.start();
	}

	/**
	 * @return Logical name of this test server
	 */
	public String getName()
	{
		return mName;
	}

	public String getApplicationName()
	{
		return mApplicationName;
	}

	public String getApplicationVersion()
	{
		return mApplicationVersion;
	}

	public String getApplicationRevisionId()
	{
		return mApplicationRevisionId;
	}

	public String getApplicationBranchName()
	{
		return mApplicationBranchName;
	}

	public int getApplicationRevisionNumber()
	{
		return mApplicationRevisionNumber;
	}

	@Override
	public String toString()
	{
		return mName;
	}

	/**
	 * Asks the server for a fresh test tree. The reply is parsed on the sender thread, and the
	 * tree and path set are swapped on the event thread.
	 */
	public void refreshTestHierarchy()
	{
		sendRequest(new RequestToSend()
		{
			@Override
			public void send()
				throws IOException
			{
				mOutput.writeByte(TestProtocol.COMMAND_REFRESH_TEST_HIERARCHY);
				mOutput.flush();
			}

			@Override
			public void receive()
				throws IOException
			{
				// Read the data from the connection so we don't stall it, but then return immediately to avoid blocking on
				// the event-dispatch thread
				final var testNodeInfo = readTestNodeInfo("", "", "", "");
				asyncExec(() -> updateTestNodeInfo(testNodeInfo));
			}
		});
	}

	/**
	 * Runs on the event thread. It replaces the root and rebuilds the path set from scratch, so
	 * removed tests no longer match. It then notifies the executor, which must already be set.
	 */
	private void updateTestNodeInfo(final TestNodeInfo info)
	{
		mRootTestInfo = info;
		mAllTestPaths.clear();
		addTestPaths(mRootTestInfo, "");
		mTestExecutor.testHierarchyRefreshed(this);
	}

	/**
	 * Records the slash-joined path of every node and test, depth first, with the root as the
	 * empty string. For example, a root with child a holding test b yields the paths "", "a" and
	 * "a/b".
	 */
	private void addTestPaths(final TestOrTestNodeInfo info, final String currentPath)
	{
		mAllTestPaths.add(currentPath);

		if (info instanceof final TestNodeInfo nodeInfo)
		{
			final var children = nodeInfo.getChildren();
			for (final var child : children)
			{
				addTestPaths(child, currentPath.isEmpty() ? child.getName() : (currentPath + "/" + child.getName()));
			}
		}
	}

	public boolean isLocal()
	{
		return mIsLocal;
	}

	public EventProcessor getEventProcessor()
	{
		return mEventProcessor;
	}

	public AssertionTestFailureClassifier getAssertionClassifier()
	{
		return mAssertionClassifier;
	}

	public void setAssertionClassifier(final AssertionTestFailureClassifier classifier)
	{
		assert nick(classifier != null);
		mAssertionClassifier = classifier;
	}

	public TestDataLocations getTestDataLocations()
	{
		return mTestDataLocations;
	}

	public List<TestRunnerOption> getOptions()
	{
		return mOptions;
	}

	public TestNodeInfo getRootTestInfo()
	{
		return mRootTestInfo;
	}

	public boolean hasTest(final TestOrTestNode test)
	{
		return hasTestPath(test.getTestPath());
	}

	/**
	 * Membership is by exact path string, in the set built from the most recently received tree.
	 */
	public boolean hasTestPath(final String testPath)
	{
		return mAllTestPaths.contains(testPath);
	}

	/**
	 * Parses one node in the recursive wire format: a check count and that many checks, then a
	 * child count. For each child it reads the name, a node-or-test flag, class name, category and
	 * method name, followed by either a nested node or a test's fields. A negative child count is
	 * rejected as corrupt input; a count of zero gives a leaf node.
	 */
	private TestNodeInfo readTestNodeInfo(
		final String name, final String testClassName, final String testCategory, final String testMethodName)
		throws IOException
	{
		final var testNodeInfo = new TestNodeInfo(name, testClassName, testCategory, testMethodName);
		final var checkCount = mInput.readInt32();
		for (var i = 0; i < checkCount; ++i)
		{
			final var check = readCheck();
			testNodeInfo.addCheck(check);
		}
		final var childCount = mInput.readInt32();
		if (childCount < 0)
		{
			throw new IOException("Got invalid node child count " + childCount);
		}
		for (var i = 0; i < childCount; ++i)
		{
			final var childName = mInput.readBinaryString();
			final var isNode = mInput.readBoolean();
			final var childClassName = mInput.readBinaryString();
			final var childCategory = mInput.readBinaryString();
			final var childMethodName = mInput.readBinaryString();
			if (isNode)
			{
				testNodeInfo.addChild(readTestNodeInfo(childName, childClassName, childCategory, childMethodName));
			}
			else
			{
				testNodeInfo.addChild(readTestInfo(childName, childClassName, childCategory, childMethodName));
			}
		}

		return testNodeInfo;
	}

	/**
	 * Reads a test leaf's fields in wire order: the timeout as a double, the should-fail flag, the
	 * phase as a 32-bit int and the parallel flag.
	 */
	private TestInfo readTestInfo(
		final String name, final String testClassName, final String testCategory, final String testMethodName)
		throws IOException
	{
		final var timeout = mInput.readDouble();
		final var shouldFail = mInput.readBoolean();
		final var phase = mInput.readInt32();
		final var parallel = mInput.readBoolean();

		return new TestInfo(name, testClassName, testCategory, testMethodName, timeout, shouldFail, phase, parallel);
	}

	public boolean hasLostCommunication()
	{
		return mHasLostCommunication;
	}

	public void setBoolOption(final String name, final boolean value)
	{
		// Must be called on the event thread; the option itself is written later on the sender
		// thread.
		assert nick(isEventDispatchThread());
		sendRequest(() -> sendSetBoolOption(name, value));
	}

	private void sendSetBoolOption(final String name, final boolean value)
		throws IOException
	{
		assert nick(isRequestSenderThread());
		mOutput.write(0x05);
		mOutput.writeBinaryString(name);
		mOutput.writeBoolean(value);
	}

	/**
	 * Starts one test. Only one test may run per client at a time, which the assertions enforce
	 * through mCurrentlyRunningTest and the hang timer. The result arrives asynchronously through
	 * the listener, which may be null.
	 */
	public void runTest(final Test test, final AsyncTaskCompletedListener listener)
	{
		assert nick(isEventDispatchThread());
		assert nick(test != null);
		assert nick(mTestHungTimerTask == null);
		assert nick(mCurrentlyRunningTest == null);

		final var testPath = test.getTestPath();
		final var maxRunTimeIsSecs = test.getMaxTestRunTimeInSecs();
		// A hang timer is armed only for a positive limit and when no debugger is attached, so
		// pausing at a breakpoint is not reported as a hang. The limit is converted to
		// milliseconds; for example, 2.5 secs becomes 2500 ms.
		if (maxRunTimeIsSecs > 0.0 && !DebugUtilities.isDebugging())
		{
			mTestHungTimerTask = new TimerTask()
			{
				@Override
				public void run()
				{
					// Runs on the timer thread. It clears the field and defers the real handling
					// to the event thread.
					mTestHungTimerTask = null;
					asyncExec(() -> testHung(test, listener, maxRunTimeIsSecs));
				}
			};

			TIMER.schedule(mTestHungTimerTask, (int) (maxRunTimeIsSecs * 1000.0));
		}

		mCurrentlyRunningTest = test;

		sendRequest(new RequestToSend()
		{
			@Override
			public void send()
				throws IOException
			{
				mOutput.writeByte(TestProtocol.COMMAND_RUN_TEST);
				mOutput.writeBinaryString(testPath);
			}

			@SuppressWarnings("synthetic-access")
			@Override
			public void receive()
				throws IOException
			{
				byte responseType;
				// Any number of RESPONSE_ADD_CHECK records, each carrying one check, come before the
				// byte that ends the run.
				for (;;)
				{
					responseType = mInput.readByte();
					if (responseType != TestProtocol.RESPONSE_ADD_CHECK)
					{
						break;
					}

					final var check = readCheck();
					asyncExec(() -> test.addCheck(check));
				}

				// Completion and crash are the only valid terminators. A crash carries one more
				// check and is then thrown as an IOException, so the generic error path closes the
				// socket and marks communication lost. Whichever of testCrashed and the onError
				// task runs second finds the test already cleared and does nothing.
				if (responseType == TestProtocol.RESPONSE_TEST_COMPLETED)
				{
					asyncExec(() -> finishedTest(test, listener));
				}
				else if (responseType == TestProtocol.RESPONSE_APPLICATION_CRASHED)
				{
					final var crashCheck = readCheck();
					asyncExec(() -> testCrashed(test, crashCheck, listener));
					throw new IOException("Application crashed");
				}
				else
				{
					throw new IOException("Unexpected response type received while running test " + responseType);
				}
			}

			@SuppressWarnings("synthetic-access")
			@Override
			public void onError(final IOException e)
			{
				LOG.error("Error asking client to run test " + testPath, e);
				asyncExec(() -> communicationsLostRunningTest(new CommunicationsLostWithTestServerException(test, e), listener));
			}
		});
	}

	/**
	 * Ignored if the test is no longer current, for example because the hang timer already
	 * reported it; this stops the listener from being told twice.
	 */
	private void finishedTest(final Test test, final AsyncTaskCompletedListener listener)
	{
		assert nick(isEventDispatchThread());
		assert nick(mCurrentlyRunningTest != null ? mCurrentlyRunningTest == test : true);
		if (mCurrentlyRunningTest == test)
		{
			noLongerRunningTest(test);
			if (listener != null)
			{
				listener.taskCompleted();
			}
		}
	}

	/**
	 * Adds the server's crash check before clearing the running state, then reports the crash
	 * summary to the listener.
	 */
	private void testCrashed(final Test test, final Check crashCheck, final AsyncTaskCompletedListener listener)
	{
		assert nick(isEventDispatchThread());
		assert nick(crashCheck != null);
		assert nick(mCurrentlyRunningTest != null ? mCurrentlyRunningTest == test : true);

		if (mCurrentlyRunningTest == test)
		{
			test.addCheck(crashCheck);
			noLongerRunningTest(test);
			if (listener != null)
			{
				listener.errorExecutingTask("Test crashed: " + crashCheck.getSummary());
			}
		}
	}

	/**
	 * Used when the connection fails mid-test. An ApplicationCrashedCheck is added only if the
	 * test has none yet, so a crash already reported by the server is not duplicated; afterwards
	 * the test always counts as crashed.
	 */
	private void communicationsLostRunningTest(
		final CommunicationsLostWithTestServerException e,
		final AsyncTaskCompletedListener listener)
	{
		assert nick(isEventDispatchThread());
		final var test = e.getTest();
		assert nick(mCurrentlyRunningTest != null ? mCurrentlyRunningTest == test : true);

		if (mCurrentlyRunningTest == test)
		{
			if (!test.causedApplicationToCrash())
			{
				test.addCheck(new ApplicationCrashedCheck("unknown", e));
			}
			noLongerRunningTest(test);

			assert nick(test.causedApplicationToCrash());
			if (listener != null)
			{
				listener.errorExecutingTask(e);
			}
		}
	}

	/**
	 * Marks the test as hung, reports lost communication to the executor and fails the listener.
	 * Closing the socket unblocks the sender thread, which is still waiting in receive. Its
	 * resulting IOException then runs the normal connection-lost path, and by then the test is no
	 * longer current, so its onError task does nothing.
	 */
	private void testHung(final Test test, final AsyncTaskCompletedListener listener, final double maxRunTimeInSecs)
	{
		assert nick(isEventDispatchThread());
		assert nick(test != null);
		assert nick(mCurrentlyRunningTest != null ? mCurrentlyRunningTest == test : true);
		if (test == mCurrentlyRunningTest)
		{
			assert nick(!test.didTestHang());
			final var hungCheck = TimeoutExpiredCheck.createHung(maxRunTimeInSecs);
			assert nick(hungCheck.isTestHang());
			test.addCheck(hungCheck);
			assert nick(test.didTestHang());

			// All we can do is pretend we lost communication.
			mTestExecutor.communicationsLostForTestClientOnEventThread(this);

			// It is also useful to report back to the task why it didn't complete
			noLongerRunningTest(test);
			if (listener != null)
			{
				listener.errorExecutingTask("Test appears to have hung as it did not complete within " + maxRunTimeInSecs + " secs.");
			}

			// ..And we should try closing the blocking socket if possible
			try
			{
				mSocket.close();
			}
			catch (@SuppressWarnings("unused") final IOException e)
			{
				// Ignore
			}
		}
	}

	/**
	 * Clears the running test and cancels any pending hang timer, so the timer cannot fire for a
	 * finished test.
	 */
	private void noLongerRunningTest(final Test test)
	{
		assert nick(isEventDispatchThread());
		assert nick(test == mCurrentlyRunningTest);
		mCurrentlyRunningTest = null;
		if (mTestHungTimerTask != null)
		{
			mTestHungTimerTask.cancel();
			mTestHungTimerTask = null;
		}
	}

	/**
	 * Writes directly from the calling thread instead of queueing, because the sender thread may
	 * be blocked reading a running test's reply. Holding the output lock keeps this byte from
	 * landing inside another request's bytes; errors are only printed.
	 */
	public void cancelRunningTest()
	{
		synchronized (mOutput)
		{
			try
			{
				mOutput.write(0x0D);
				mOutput.flush();
			}
			catch (final IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * Every check read from the server passes through here. Assertion failures are marked as
	 * errors or not by the current classifier, and the process-wide helper set up in the
	 * constructor for local clients is applied when present.
	 */
	private Check readCheck()
		throws IOException
	{
		final var check = Check.read(mInput, mTestDataLocations, TestProtocol.VERSION);
		if (check instanceof final AssertionFailedCheck assertion)
		{
			assertion.setIsError(mAssertionClassifier.shouldTreatAssertionAsError(assertion));
		}

		final var checkDeobfuscator = CheckDeobfuscator.getInstance();
		if (checkDeobfuscator != null)
		{
			checkDeobfuscator.deobfuscate(check);
		}

		return check;
	}

	protected void asyncExec(final Runnable r)
	{
		mEventProcessor.asyncExec(r);
	}

	protected boolean isEventDispatchThread()
	{
		return mEventProcessor.isEventDispatchThread();
	}

	/**
	 * One queued exchange: send writes the request bytes, receive reads the reply, and onError
	 * reacts to a failure in either. The empty defaults suit requests that have no reply.
	 */
	private interface RequestToSend
	{
		void send()
			throws IOException;

		default void receive()
			throws IOException
		{
			// Nothing
		}

		default void onError(@SuppressWarnings("unused") final IOException e)
		{
			// Nothing
		}
	}

	/**
	 * Queues the request on the single sender thread, so requests run one at a time in submission
	 * order. Only send and flush hold the output lock, which leaves cancelRunningTest able to
	 * write while receive blocks.
	 */
	private void sendRequest(final RequestToSend request)
	{
		mRequestSenderThread.asyncExec(() ->
		{
			try
			{
				synchronized (mOutput)
				{
					request.send();
					mOutput.flush();
				}
				request.receive();
			}
			catch (final IOException e)
			{
				// Any failure ends the connection for good. The sender thread is asked to quit,
				// the socket is closed, and the lost flag is set and reported only once.
				LOG.error("Error sending request to test server", e);
				request.onError(e);
				mRequestSenderThread.requestQuit();
				try
				{
					mSocket.close();
				}
				catch (@SuppressWarnings("unused") final IOException e2)
				{
					// Ignore
				}

				if (!mHasLostCommunication)
				{
					mHasLostCommunication = true;
					if (mTestExecutor != null)
					{
						mTestExecutor.communicationsLostForTestClient(TestClient.this);
					}
				}
			}
		});
	}

	private boolean isRequestSenderThread()
	{
		return mRequestSenderThread.isEventDispatchThread();
	}

	public void shutdownServer()
	{
		// Asks the server to stop; this client's socket is not closed here.
		sendRequest(() -> doShutdown(TestProtocol.COMMAND_SHUTDOWN_SERVER, false));
	}

	public void forceShutdownServer()
	{
		sendRequest(() -> doShutdown(TestProtocol.COMMAND_FORCE_SHUTDOWN_SERVER, false));
	}

	public void shutdown()
	{
		sendRequest(() -> doShutdown(TestProtocol.COMMAND_EXIT, true));
	}

	/**
	 * Write errors are caught here rather than propagated, so a failed shutdown command does not
	 * go through the generic error path. Only the exit command closes the socket itself, marks
	 * communication lost once, notifies the executor and stops the sender thread.
	 */
	private void doShutdown(final byte command, final boolean closeSocket)
	{
		assert nick(isRequestSenderThread());
		try
		{
			mOutput.writeByte(command);
			mOutput.flush();
		}
		catch (final IOException e)
		{
			LOG.error("Error asking server to exit", e);
		}

		if (closeSocket)
		{
			try
			{
				mSocket.close();
			}
			catch (@SuppressWarnings("unused") final IOException e)
			{
				// Ignore
			}
			if (!mHasLostCommunication)
			{
				mHasLostCommunication = true;
				if (mTestExecutor != null)
				{
					mTestExecutor.communicationsLostForTestClient(TestClient.this);
				}
			}
			mRequestSenderThread.requestQuit();
		}

	}

	void setTestExecutor(final TestExecutor testExecutor)
	{
		// The executor can be attached only once and must not be null.
		assert nick(testExecutor != null);
		assert nick(mTestExecutor == null);
		mTestExecutor = testExecutor;
	}

	public void setShouldBreakForAllAssertions(final boolean value)
	{
		sendRequest(() -> sendShouldBreakForAllAssertions(value));
	}

	private void sendShouldBreakForAllAssertions(final boolean value)
		throws IOException
	{
		mOutput.write(0x06);
		mOutput.writeBoolean(value);
	}

	public void setShouldBreakInDebuggerWhenAssertionHappens(final String location, final boolean shouldBreak)
	{
		sendRequest(() -> sendShouldBreakInDebuggerWhenAssertionHappens(location, shouldBreak));
	}

	private void sendShouldBreakInDebuggerWhenAssertionHappens(final String location, final boolean shouldBreak)
		throws IOException
	{
		assert nick(isRequestSenderThread());
		mOutput.write(0x07);
		mOutput.writeBinaryString(location);
		mOutput.writeBoolean(shouldBreak);
	}

	public void setShouldBreakOnError(final boolean value)
	{
		sendRequest(() -> sendShouldBreakOnError(value));
	}

	private void sendShouldBreakOnError(final boolean value)
		throws IOException
	{
		mOutput.write(0x09);
		mOutput.writeBoolean(value);
	}

	public void setShouldBreakOnWarning(final boolean value)
	{
		sendRequest(() -> sendShouldBreakOnWarning(value));
	}

	private void sendShouldBreakOnWarning(final boolean value)
		throws IOException
	{
		mOutput.write(0x0A);
		mOutput.writeBoolean(value);
	}

	public void setShouldIgnoreTimeouts(final boolean value)
	{
		sendRequest(() -> sendShouldIgnoreTimeouts(value));
	}

	private void sendShouldIgnoreTimeouts(final boolean value)
		throws IOException
	{
		mOutput.writeByte(TestProtocol.COMMAND_SET_SHOULD_IGNORE_TIMEOUTS);
		mOutput.writeBoolean(value);
	}

	public void autoCorrect(final TestOrTestNode test, final String autoCorrectName, final String actualValue)
	{
		// Sends the test path, correction name and actual value, then waits for a one-byte
		// acknowledgement. Any other byte is treated as an I/O error and drops the connection.
		sendRequest(new RequestToSend()
		{
			@Override
			public void send()
				throws IOException
			{
				sendAutoCorrect(test, autoCorrectName, actualValue);
			}

			@Override
			public void receive()
				throws IOException
			{
				final var response = mInput.readByte();
				if (response != TestProtocol.RESPONSE_AUTO_CORRECT_COMPLETED)
				{
					throw new IOException("Invalid response when asking to auto correct");
				}
			}
		});
	}

	private void sendAutoCorrect(final TestOrTestNode test, final String autoCorrectName, final String actualValue)
		throws IOException
	{
		mOutput.writeByte(TestProtocol.COMMAND_AUTO_CORRECT);
		final String testPath = test.getTestPath();
		mOutput.writeBinaryString(testPath);
		mOutput.writeBinaryString(autoCorrectName);
		mOutput.writeBinaryString(actualValue);
	}

	public void setShouldAutoCorrectWhileRunning(final boolean value)
	{
		sendRequest(() -> sendSetShouldAutoCorrectWhileRunning(value));
	}

	private void sendSetShouldAutoCorrectWhileRunning(final boolean value)
		throws IOException
	{
		mOutput.writeByte(TestProtocol.COMMAND_SET_AUTO_CORRECT_WHILE_RUNNING);
		mOutput.writeBoolean(value);
	}

	/**
	 * One timer thread, shared by all clients, runs the hang checks.
	 */
	private static final Timer TIMER = new Timer();

	private final String mName;
	private final String mTestSetName;
	private final String mApplicationName;
	private final String mApplicationVersion;
	private final String mApplicationRevisionId;
	private final String mApplicationBranchName;
	private final int mApplicationRevisionNumber;
	private final EventProcessor mEventProcessor;
	private final EventDrivenThread mRequestSenderThread = new EventDrivenThread("Test client request sender");
	private final BinaryOutputStream mOutput;
	private final BinaryInputStream mInput;
	private final Socket mSocket;
	/**
	 * Written by the sender thread and read from other threads, such as the establisher's shutdown
	 * polling.
	 */
	private boolean mHasLostCommunication;
	private TestExecutor mTestExecutor;
	/**
	 * Checks read during the handshake use this default, since no setter can run before the
	 * constructor ends.
	 */
	private AssertionTestFailureClassifier mAssertionClassifier = AssertionTestFailureClassifier.CRITICAL;
	private final boolean mIsLocal;
	private TestNodeInfo mRootTestInfo;
	/**
	 * Holds every path in the current tree and is rebuilt whenever the tree is replaced.
	 */
	private final Set<String> mAllTestPaths = new HashSet<>();
	private final TestDataLocations mTestDataLocations;
	private final List<TestRunnerOption> mOptions = new ArrayList<>(3);

	/**
	 * Owned by the event thread, except that the timer thread clears it when it fires.
	 */
	private TimerTask mTestHungTimerTask;
	/**
	 * Non-null only between runTest and the handler that ends that test.
	 */
	private Test mCurrentlyRunningTest;
}
