/*
 * Runs the control panel's in-program test suite once, before both tests, in a child JVM. The
 * child uses this JVM's java binary, class path and library paths, with its home in the temp
 * directory, and the class keeps whether every test passed. The tests then read what that run left
 * in the temp directory. The first compares report.xml and summary.txt against the @TestCase
 * methods of the two registries, and the second checks the order of phases in the stored results.
 */
package com.drarovan.audio_interface;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.test.client.AutomatedTestsRunner;
import com.drarovan.base.test.client.CommandTemplateTestClientConnectionEstablisher;
import com.drarovan.base.test.client.TestResults;
import com.drarovan.base.test.client.TestRunnerConfig;
import com.drarovan.base.test.protocol.TestDataLocations;
import com.drarovan.base.testing.TestCase;
import com.drarovan.widget.tests.GUIToolkitTests;

import java.io.File;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the control panel's own test suite as AutomatedTestsRunner.main does, less its System.exit: the runner
 * launches the program (headless: surefire's BWTEST_USE_HEADLESS is inherited) with its test server on the runner's
 * port and runs the tests of createTestRegistry over the test protocol. One run serves both tests.
 */
class ControlPanelTestSuiteTest {

	@TempDir
	static Path sDir;

	private static boolean sAllTestsPassed;

	@BeforeAll
	static void runTheSuite() throws Exception {
		final int port;
		// Binding port 0 gets a free port from the system; the socket is closed at once so the
		// runner can use that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		// The options come first and the command follows, from the java path on.
		// parseCommandLineArgs fills config from the options and commandTemplate from the command.
		final List<String> args = new ArrayList<>(List.of("--port", String.valueOf(port),
			"--xml-report", sDir.resolve("report.xml").toString(), "--summary", sDir.resolve("summary.txt").toString(),
			"--test-results", sDir.resolve("results").toString(),
			Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"),
			"-Djava.library.path=" + System.getProperty("java.library.path"),
			"-Djna.library.path=" + System.getProperty("jna.library.path"),
			"-DprojectRoot=" + System.getProperty("projectRoot"), "-Duser.home=" + sDir,
			ControlPanelApplication.class.getName(), "-DtestServerPort={port}"));
		final TestRunnerConfig config = new TestRunnerConfig();
		final List<String> commandTemplate = new ArrayList<>();
		config.parseCommandLineArgs(args, commandTemplate);
		// The overall pass flag that runTests returns; the first test checks it against the
		// report.
		sAllTestsPassed = AutomatedTestsRunner.runTests(new CommandTemplateTestClientConnectionEstablisher(commandTemplate,
			config.getBasePort(), config.getTestSetName(), config.getTestCategory()), config);
	}

	@Test
	void theRunnerRunsEveryTestOfTheRegistryAgainstTheHeadlessProgramAndReportsEachResult() throws Exception {
		// The expected names are Class/method for each @TestCase method the two classes declare;
		// getDeclaredMethods leaves out inherited methods.
		final Set<String> expected = new HashSet<>();
		for (Class<?> testClass : List.of(ControlPanelTests.class, GUIToolkitTests.class)) {
			for (Method method : testClass.getDeclaredMethods()) {
				if (method.isAnnotationPresent(TestCase.class)) {
					expected.add(testClass.getSimpleName() + "/" + method.getName());
				}
			}
		}
		final Set<String> run = new HashSet<>();
		final List<String> failed = new ArrayList<>();
		// Each match is one testcase element: group 1 is the name, group 2 the class name and
		// group 3 the body. DOTALL lets the body span lines, and the lazy .*? stops it at the
		// first closing tag.
		final Matcher testCase = Pattern.compile("<testcase name=\"(\\w+)\" classname=\"(\\w+)\"[^>]*>(.*?)</testcase>", Pattern.DOTALL)
			.matcher(Files.readString(sDir.resolve("report.xml")));
		while (testCase.find()) {
			final String path = testCase.group(2) + "/" + testCase.group(1);
			run.add(path);
			// A test counts as failed when its body holds a failure element.
			if (testCase.group(3).contains("<failure")) {
				failed.add(path);
			}
		}
		assertEquals(expected, run);
		// The runner's flag must agree with the report: all tests passed exactly when no testcase
		// failed.
		assertEquals(failed.isEmpty(), sAllTestsPassed);
		final String summary = Files.readString(sDir.resolve("summary.txt"));
		assertTrue(summary.startsWith("Drarovan Connect Control Panel 1.0"), summary);
		// For example, 40 tests with 2 failed must read "Total Tests: 40    Failed: 2    Passed:
		// 38    Not Run: 0".
		assertTrue(summary.contains("Total Tests: " + expected.size() + "    Failed: " + failed.size() + "    Passed: "
			+ (expected.size() - failed.size()) + "    Not Run: 0"), summary);
		// Every failed test's path must appear in the summary; each assertion prints the summary
		// when it fails.
		for (String path : failed) {
			assertTrue(summary.contains(path), summary);
		}
	}

	@Test
	void eachTestRunsInItsPhaseAndPhasesRunInAscendingOrder() throws Exception {
		final List<Integer> phases = new ArrayList<>();
		final List<String> controlPanelTests = new ArrayList<>();
		// The stored results list the tests in the order they ran on the client TestBot1.
		for (com.drarovan.base.test.client.Test test : TestResults.load(new File(sDir.toFile(), "results"),
			new TestDataLocations()).getOrderTestsWereRunInForClientName("TestBot1")) {
			phases.add(test.getPhase());
			if (test.getTestPath().startsWith("ControlPanelTests/")) {
				controlPanelTests.add(test.getTestPath());
			}
		}
		// The list equals its sorted copy only if the phases never go down.
		assertEquals(phases.stream().sorted().toList(), phases);
		// distinct keeps the order of first appearance, so this requires every phase from 0 to 3
		// and no other.
		assertEquals(List.of(0, 1, 2, 3), phases.stream().distinct().toList());
		// the names sort the other way round: phase 1 is cTestPhase1
		assertEquals(List.of("ControlPanelTests/cTestPhase1", "ControlPanelTests/bTestPhase2", "ControlPanelTests/aTestPhase3"),
			controlPanelTests);
	}
}
