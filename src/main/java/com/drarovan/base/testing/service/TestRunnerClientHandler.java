package com.drarovan.base.testing.service;

import com.drarovan.base.concurrent.EventDrivenThread;
import com.drarovan.base.debug.DebugUtilities;
import com.drarovan.base.deobfuscator.Deobfuscator;
import com.drarovan.base.io.BinaryInputStream;
import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.base.server.ServiceClientHandler;
import com.drarovan.base.test.protocol.ApplicationCrashedCheck;
import com.drarovan.base.test.protocol.BooleanTestRunnerOption;
import com.drarovan.base.test.protocol.Check;
import com.drarovan.base.test.protocol.CheckSeverity;
import com.drarovan.base.test.protocol.FailedCheck;
import com.drarovan.base.test.protocol.TestDataLocations;
import com.drarovan.base.test.protocol.TestProtocol;
import com.drarovan.base.test.protocol.TestRunnerOption;
import com.drarovan.base.testing.AnnotationBasedTest;
import com.drarovan.base.testing.Test;
import com.drarovan.base.testing.TestClass;
import com.drarovan.base.testing.TestRegistry;
import com.drarovan.base.testing.TestRunner;
import com.drarovan.base.testing.TestableApplication;
import com.drarovan.projects.BaseTestFrameworkProject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.Socket;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A client of the TestRunnerService.
 */
public class TestRunnerClientHandler implements ServiceClientHandler {
	/**
	 * The order of reads and writes is the wire handshake. The client's version and category are
	 * read first. The reply is written only after the application reports ready. Both threads
	 * start only after the hierarchy has been flushed, so no command is read before the client has
	 * the tree.
	 */
	public TestRunnerClientHandler(TestRunnerService service, Socket socket) throws
			UnsupportedEncodingException,
			IOException {
		mService = service;
		TestableApplication application = service.getApplication();
		// The registry comes from the service's supplier, invoked through the application;
		// refreshTestHierarchy later rebuilds it the same way.
		mTestRegistry = application.exec(mService::createTestRegistry);
		mSocket = socket;
		mInput = BinaryInputStream.create(new BufferedInputStream(socket.getInputStream()));
		int version = mInput.readInt32();
		// Only protocol version 17 is supported
		if (version != TestProtocol.VERSION) {
			String message = "Test client tried to connect with version " + version +
					" but we only support " + TestProtocol.VERSION;
			BaseTestFrameworkProject.LOG.error(message);
			// The socket is closed before throwing, and because the exception leaves the service's
			// createClientHandler before its counter increments, a rejected client is never
			// counted as connected.
			socket.close();
			throw new IOException(message);
		}
		mTestCategory = mInput.readBinaryString();

		BaseTestFrameworkProject.LOG.info("Waiting for application to be ready to run tests");
		// Blocks this constructor until the application can run tests; nothing is written to the
		// client before then.
		application.waitUntilReadyToRunTests();
		BaseTestFrameworkProject.LOG.info("Application ready to run tests");

		mOutput = BinaryOutputStream.create(new BufferedOutputStream(socket.getOutputStream()));
		mOutput.writeBinaryString(application.getName());
		mOutput.writeBinaryString(application.getVersion());
		mOutput.writeBinaryString(application.getRevisionId());
		mOutput.writeBinaryString(application.getBranchName());
		mOutput.writeInt32(application.getRevisionNumber());

		List<TestRunnerOption> options = service.getOptions();
		mOutput.writeInt32(options.size());
		for (TestRunnerOption option : options) {
			option.write(mOutput);
		}

		File deobfuscatorJarFile = Deobfuscator.getDefaultDeobfuscatorJarFile();
		File mappingFile = Deobfuscator.getDefaultMappingFile();
		if (deobfuscatorJarFile != null && mappingFile != null) {
			mOutput.writeBoolean(true);
			mOutput.writeBinaryString(deobfuscatorJarFile.getAbsolutePath());
			mOutput.writeBinaryString(mappingFile.getAbsolutePath());
		} else {
			mOutput.writeBoolean(false);
		}

		mOutput.flush();

		TestDataLocations testDataLocations = mTestRegistry.getTestDataLocations();

		testDataLocations.write(mOutput);

		sendTestHierarchy();

		mOutput.flush();

		// The runner thread is started before the reader so that a run command queued by
		// handleRunTest has a live thread to execute on.
		mTestRunnerThread.start();

		mCommandReaderThread = new Thread(this::processCommands, "TestRunnerCommandReader");
		mCommandReaderThread.start();
	}

	/**
	 * Builds the hierarchy in two passes. updateTestHierarchy walks the filtered tree and caches
	 * the checks that are not ALL_GOOD for each node, then writeTestNodeInfo serializes from the
	 * root using that cache. No response code precedes this data, and the started and finished
	 * notifications are posted asynchronously to the application around the first pass.
	 */
	private void sendTestHierarchy() throws IOException {
		// Cleared first because the map is keyed by identity, so entries for Test objects from a
		// previous registry would otherwise survive a refresh.
		mTestNodeToChecksMap.clear();
		
		TestableApplication application = mService.getApplication();
		application.asyncExec(() -> application.startedListingTestHierarchyOnEventThread());
		Test rootTest = mTestRegistry.getRootTest();
		// Filtering happens before the walk, so both passes see only the tree left for the
		// client's category.
		mTestRegistry.filterTestsByCategory(mTestCategory);
		updateTestHierarchy(rootTest);
		application.asyncExec(() -> application.finishedListingTestHierarchyOnEventThread());
		
		writeTestNodeInfo(rootTest);
		
		mOutput.flush();
	}

	public TestRunnerService getService() {
		return mService;
	}

	public Socket getSocket() {
		return mSocket;
	}

	/**
	 * Runs on the command-reader thread until requestStop sets mShouldStop or a read fails. The
	 * socket close in requestStop makes a blocked readByte throw, and an unknown command byte
	 * throws as well. Either way the loop ends and the session is over.
	 */
	protected void processCommands() {
		try {
			while (!mShouldStop) {
				
				byte command = mInput.readByte();
				switch (command) {
				case TestProtocol.COMMAND_EXIT: {
					Runtime runtime = Runtime.getRuntime();
					// Heap in use is total minus free; for example, 512 MiB total with 200 MiB
					// free logs 312 MB.
					long memoryUsed = runtime.totalMemory() - runtime.freeMemory();
					BaseTestFrameworkProject.LOG.info("Test client exiting with " + (memoryUsed / (1024L * 1024L)) + " MB heap");
					requestStop();
					break;
				}
				case TestProtocol.COMMAND_SHUTDOWN_SERVER:
					BaseTestFrameworkProject.LOG.info("Test client requested server shutdown");
					mService.shutdownServer();
					break;
				
				case TestProtocol.COMMAND_FORCE_SHUTDOWN_SERVER:
					BaseTestFrameworkProject.LOG.info("Test client requested force server shutdown");
					mService.forceShutdownServer();
					break;
				
				case TestProtocol.COMMAND_RUN_TEST:
					handleRunTest();
					break;
				
				case TestProtocol.COMMAND_SET_BOOL_OPTION:
					handleSetBoolOption();
					break;

				case TestProtocol.COMMAND_SET_SHOULD_BREAK_FOR_ALL_ASSERTIONS:
					handleSetShouldBreakForAllAssertions();
					break;

				case TestProtocol.COMMAND_SET_ASSERTION_LOCATION_TO_BREAK_IN_DEBUGGER:
					handleSetAssertionLocationToBreakInDebugger();
					break;

				case TestProtocol.COMMAND_SET_SHOULD_IGNORE_TIMEOUTS:
					handleSetShouldIgnoreTimeouts();
					break;
					
				case TestProtocol.COMMAND_SET_SHOULD_BREAK_ON_ERROR:
					handleSetShouldBreakOnError();
					break;
					
				case TestProtocol.COMMAND_SET_SHOULD_BREAK_ON_WARNING:
					handleSetShouldBreakOnWarning();
					break;
					
				case TestProtocol.COMMAND_AUTO_CORRECT:
					handleAutoCorrect();
					break;
					
				case TestProtocol.COMMAND_SET_AUTO_CORRECT_WHILE_RUNNING:
					handleSetShouldAutoCorrectWhileRunning();
					break;
					
				case TestProtocol.COMMAND_CANCEL_RUNNING_TEST:
					handleCancelRunningTest();
					break;
					
				case TestProtocol.COMMAND_REFRESH_TEST_HIERARCHY:
					refreshTestHierarchy();
					break;
					
				default:
					throw new IOException("Unknown command from client " + command);
				}				
			}
		} catch (IOException e) {
			BaseTestFrameworkProject.LOG.error("Error reading commands from test client", e);
		}
		
		// Reached whether the loop ended on a stop request or on an IOException, so the service's
		// connected-client count is decremented in both cases.
		mService.aboutToStopClientHandler(this);
	}

	/**
	 * Replaces the registry, then resends the whole hierarchy under the output lock so it cannot
	 * interleave with a response from the runner thread.
	 */
	private void refreshTestHierarchy() throws IOException {
		TestableApplication application = mService.getApplication();
		mTestRegistry = application.exec(mService::createTestRegistry);
		
		synchronized (mOutput) {
			sendTestHierarchy();
		}
	}

	/**
	 * The name and value are both read before validation so the stream stays aligned. An unknown
	 * name or a non-boolean option throws, which ends processCommands.
	 */
	private void handleSetBoolOption() throws IOException {
		String name = mInput.readBinaryString();
		boolean value = mInput.readBoolean();
		TestRunnerOption option = mService.getOption(name);
		if (option == null) {
			throw new IOException("No option with name " + name + " found");
		}
		if (!(option instanceof BooleanTestRunnerOption)) {
			throw new IOException("Option " + name + " is not a boolean option");
		}
		BooleanTestRunnerOption boolOption = (BooleanTestRunnerOption) option;
		boolOption.setValue(value);
	}

	private void handleSetShouldBreakForAllAssertions() throws IOException {
		mShouldBreakForAllAssertions = mInput.readBoolean();
	}

	private void handleSetAssertionLocationToBreakInDebugger() throws IOException {
		String location = mInput.readBinaryString();
		boolean shouldBreak = mInput.readBoolean();
		// Locked because the reader thread changes this set while other threads may query it in
		// checkIfShouldBreakInDebuggerWhenAssertionFails.
		synchronized (mAssertionLocationsToBreakInDebugger) {
			if (shouldBreak) {
				mAssertionLocationsToBreakInDebugger.add(location);
			} else {
				mAssertionLocationsToBreakInDebugger.remove(location);
			}
		}
	}
	
	/**
	 * Breaks when the client enabled breaking on all assertions, or when this exact location
	 * string was registered; the set is consulted only when the global flag is off.
	 */
	public void checkIfShouldBreakInDebuggerWhenAssertionFails(String location) {
		boolean shouldBreak = mShouldBreakForAllAssertions;
		if (!shouldBreak) {
			synchronized (mAssertionLocationsToBreakInDebugger) {
				shouldBreak = mAssertionLocationsToBreakInDebugger.contains(location);
			}
		}
		if (shouldBreak) {
			DebugUtilities.breakInDebugger();
		}
	}
	
	public void checkIfShouldBreakOnError() {
		if (mShouldBreakOnError) {
			DebugUtilities.breakInDebugger();
		}
	}
	
	public void checkIfShouldBreakOnWarning() {
		if (mShouldBreakOnWarning) {
			DebugUtilities.breakInDebugger();
		}
	}

	private void handleSetShouldIgnoreTimeouts() throws IOException {
		mShouldIgnoreTimeouts = mInput.readBoolean();
	}

	public boolean shouldIgnoreTimeouts() {
		return mShouldIgnoreTimeouts;
	}
	
	private void handleSetShouldBreakOnError() throws IOException {
		mShouldBreakOnError = mInput.readBoolean();
	}

	private void handleSetShouldBreakOnWarning() throws IOException {
		mShouldBreakOnWarning = mInput.readBoolean();
	}
	
	private void handleAutoCorrect() throws IOException {
		// All three strings are read before the lookup so the stream stays in sync even when the
		// path matches nothing.
		String testPath = mInput.readBinaryString();
		String autoCorrectName = mInput.readBinaryString();
		String actual = mInput.readBinaryString();
		Test foundTest = mTestRegistry.getTestWithPath(testPath);
		if (foundTest != null) {
			foundTest.autoCorrect(autoCorrectName, actual);
		}
		
		// Acknowledged even when no test matches the path, so the client always gets
		// RESPONSE_AUTO_CORRECT_COMPLETED back.
		sendResponse(() -> {
			mOutput.writeByte(TestProtocol.RESPONSE_AUTO_CORRECT_COMPLETED);
		});
	}
	
	public boolean shouldAutoCorrectWhileRunning() {
		return mShouldAutoCorrectWhileRunning;
	}

	private void handleSetShouldAutoCorrectWhileRunning() throws IOException {
		mShouldAutoCorrectWhileRunning = mInput.readBoolean();
	}

	/**
	 * Recursively creates a TestRunner per node to obtain its children and checks. Only node
	 * children recurse; leaves are not visited. A node with no remaining checks gets no map entry.
	 * The root's runner, recognized by a null parent, calls cleanUpTestHierarchy after all
	 * descendants are done.
	 */
	private void updateTestHierarchy(Test test) {
		assert BaseTestFrameworkProject.nick(test.isTestNode());
		
		TestRunner testRunner = mService.createTestRunner(test, this);
		List<Test> children = testRunner.getChildren();
		List<Check> checks = testRunner.getChecks();
		checks.removeIf(check -> check.getSeverity() == CheckSeverity.ALL_GOOD);
		if (!checks.isEmpty()) {
			mTestNodeToChecksMap.put(test, checks);
		}

		for (Test child : children) {
			assert BaseTestFrameworkProject.nick(child.getParent() == test);
			if (child.isTestNode()) {
				updateTestHierarchy(child);
			}
		}
		
		if (test.getParent() == null) {
			testRunner.cleanUpTestHierarchy();
		}
	}

	/**
	 * Writes a node as its check count and checks, then its child count. Each child follows as
	 * name, node flag, class name, category and method name, then either its own subtree or its
	 * leaf fields. For example, a node with no checks and one leaf child writes 0, then 1, then
	 * the child's five fields, then timeout, shouldFail, phase and the parallel flag. The client
	 * must parse in exactly this order.
	 */
	private void writeTestNodeInfo(Test test) throws IOException {
		assert BaseTestFrameworkProject.nick(test != null);
		assert BaseTestFrameworkProject.nick(test.isTestNode());

		List<Check> checks = mTestNodeToChecksMap.get(test);
		if (checks != null) {
			mOutput.writeInt32(checks.size());
			for (Check check : checks) {
				check.write(mOutput, mTestRegistry.getTestDataLocations());
			}
		} else {
			mOutput.writeInt32(0);
		}
		
		List<Test> children = test.getChildren();
		mOutput.writeInt32(children.size());
		for (Test child : children) {
			mOutput.writeBinaryString(child.getTestName());
			boolean isNode = child.isTestNode();
			mOutput.writeBoolean(isNode);
			mOutput.writeBinaryString(child.getClass().getName());
			mOutput.writeBinaryString(getTestCategory(child));
			
			// Stays empty when the child is not annotation based or has no method, so a string is
			// written for every child.
			String testMethodName = "";
			if (child instanceof AnnotationBasedTest) {
				Method method = ((AnnotationBasedTest) child).getMethod();
				if (method != null) {
					testMethodName = method.getName();
				}
			}
			mOutput.writeBinaryString(testMethodName);
			if (isNode) {
				writeTestNodeInfo(child);
			} else {
				writeTestInfo(child);
			}
		}
	}

	private String getTestCategory(Test test) {
		TestClass testClass = test.getClass().getAnnotation(TestClass.class);
		if (testClass != null) {
			return testClass.category();
		}
		return "";
	}
	
	private void writeTestInfo(Test test) throws IOException {
		assert BaseTestFrameworkProject.nick(!test.isTestNode());
		mOutput.writeDouble(test.getTimeout());
		mOutput.writeBoolean(test.shouldFail());
		mOutput.writeInt32(test.getPhase());
		mOutput.writeBoolean(test.shouldRunInParallel());
	}

	/**
	 * Only leaf tests run, queued on the runner thread. Every outcome is framed the same way: zero
	 * or more checks each prefixed by RESPONSE_ADD_CHECK, then RESPONSE_TEST_COMPLETED. A missing
	 * path or a node yields a single FailedCheck.
	 */
	private void handleRunTest() throws IOException {
		String testPath = mInput.readBinaryString();

		Test foundTest = mTestRegistry.getTestWithPath(testPath);
		if (foundTest != null) {
			if (!foundTest.isTestNode()) {
				TestRunner testRunner = createTestRunner(foundTest);
				
				// Set on the reader thread before the job is queued and cleared on the runner
				// thread once run returns, before any results are sent.
				mCurrentlyRunningTest = foundTest;
				mTestRunnerThread.asyncExec(() -> {
					testRunner.run();
					
					mCurrentlyRunningTest = null;
					
					List<Check> checks = testRunner.getChecks();
					
					for (Check check : checks) {
						// Each check goes out in its own locked response, so other responses may
						// fall between checks but not inside one.
						sendResponse(() -> {
							mOutput.writeByte(TestProtocol.RESPONSE_ADD_CHECK);
							check.write(mOutput, mTestRegistry.getTestDataLocations());
						});
					}
					
					sendResponse(() -> {
						mOutput.writeByte(TestProtocol.RESPONSE_TEST_COMPLETED);
					});
				});
			} else {
				sendResponse(() -> {
					mOutput.writeByte(TestProtocol.RESPONSE_ADD_CHECK);
					new FailedCheck("Test client requested running of a test node").write(mOutput, null);
					mOutput.writeByte(TestProtocol.RESPONSE_TEST_COMPLETED);
				});
			}
		} else {
			sendResponse(() -> {
				mOutput.writeByte(TestProtocol.RESPONSE_ADD_CHECK);
				new FailedCheck("Test not found").write(mOutput, null);
				mOutput.writeByte(TestProtocol.RESPONSE_TEST_COMPLETED);
			});
		}
	}
		
	/**
	 * Only interrupts the runner thread; no response is written for the cancel itself.
	 */
	private void handleCancelRunningTest() {
		mTestRunnerThread.interrupt();
	}

	protected TestRunner createTestRunner(Test test) {
		return mService.createTestRunner(test, this);
	}

	protected void testNotFound(String testName) {
		BaseTestFrameworkProject.LOG.error("Test not found " + testName);
	}

	/**
	 * Sets the stop flag and closes the socket so a reader thread blocked in readByte fails out of
	 * its loop; errors from close are ignored.
	 */
	@Override
	public void requestStop() {
		mShouldStop = true;
		try {
			mSocket.close();
		} catch (IOException e) {
			// ignore
		}
	}

	/**
	 * Waits only for the command-reader thread; the runner thread is not joined here.
	 */
	@Override
	public void waitForStop() {
		try {
			mCommandReaderThread.join();
		} catch (InterruptedException e) {
			// Ignore
		}
	}

	/**
	 * Lets response bodies written as lambdas throw IOException, which Runnable does not allow.
	 */
	private interface ResponseToSend {
		void send() throws IOException;
	};
	
	/**
	 * Writes and flushes one response while holding the output lock, so frames from the reader
	 * thread, the runner thread and crash callbacks stay whole. A write failure is swallowed and
	 * the input stream is closed, which makes the reader's pending or next read fail and ends the
	 * session.
	 */
	private void sendResponse(ResponseToSend response) {
		
		synchronized (mOutput) {
			try {
				response.send();
				mOutput.flush();
			} catch (IOException e) {
				try {
					mInput.close();
				} catch (IOException e2) {
					// ignore
				}
			}
		}
	}

	/**
	 * RESPONSE_APPLICATION_CRASHED plus the crash check. No end byte follows.
	 */
	public void applicationCrashing(Throwable t, String subSystem) {
		sendResponse(() -> {
			mOutput.writeByte(TestProtocol.RESPONSE_APPLICATION_CRASHED);
			new ApplicationCrashedCheck(subSystem, t).write(mOutput, null);
		});
	}
	
	private final TestRunnerService mService;
	private TestRegistry mTestRegistry;
	private final Thread mCommandReaderThread;
	/**
	 * Set by requestStop and checked by processCommands before each command.
	 */
	private boolean mShouldStop;
	private final Socket mSocket;
	private final BinaryInputStream mInput;
	private final BinaryOutputStream mOutput;
	/**
	 * Filled by updateTestHierarchy and read by writeTestNodeInfo; keyed by instance identity,
	 * holding only nodes that have checks that are not ALL_GOOD.
	 */
	private final Map<Test, List<Check>> mTestNodeToChecksMap = new IdentityHashMap<>();
	private boolean mShouldBreakForAllAssertions;
	private boolean mShouldBreakOnError;
	private boolean mShouldBreakOnWarning;
	private final Set<String> mAssertionLocationsToBreakInDebugger = new HashSet<>();
	private boolean mShouldIgnoreTimeouts = false;
	private boolean mShouldAutoCorrectWhileRunning = false;
	private Test mCurrentlyRunningTest;
	/**
	 * Executes the jobs queued by handleRunTest and is the thread interrupted on cancel.
	 */
	private final EventDrivenThread mTestRunnerThread = new EventDrivenThread("TestRunner");
	/**
	 * Category sent by the client during the handshake; applied to the registry every time the
	 * hierarchy is sent.
	 */
	private String mTestCategory = "";
}
