/*
 * Checks how TestRunnerConfig.parseCommandLineArgs splits arguments. Leading known options fill
 * the config, and every argument from the first non-option onward is appended unchanged to the
 * caller's command list.
 */
package com.drarovan.base.test.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * AutomatedTestsRunner's command line: options, then the command template that starts the program.
 */
class TestRunnerConfigTest {

	@Test
	void optionsEndAtTheFirstArgumentThatIsNoKnownOptionAndTheRestIsTheCommandTemplate() {
		final TestRunnerConfig config = new TestRunnerConfig();
		final List<String> command = new ArrayList<>();
		// Trace: "2m" becomes 120.0 seconds. "a=b=c" splits at the first '=' only, so the value
		// keeps "b=c". "./run" is not an option, so it and everything after it, including the
		// second --port, go to the command.
		config.parseCommandLineArgs(List.of("--port", "4000", "--timeout", "2m", "--option", "a=b=c", "./run", "App",
			"--port", "{port}"), command);
		assertEquals(4000, config.getBasePort());
		assertEquals(120.0, config.getTimeoutInSecs());
		assertEquals(Map.of("a", "b=c"), config.getOptions());
		assertEquals(List.of("./run", "App", "--port", "{port}"), command);

		final List<String> unknownOptionFirst = new ArrayList<>();
		// The first argument is unknown, so no option is parsed and the whole list, including the
		// later --port, becomes the command.
		new TestRunnerConfig().parseCommandLineArgs(List.of("--bogus", "--port", "4000"), unknownOptionFirst);
		assertEquals(List.of("--bogus", "--port", "4000"), unknownOptionFirst);
	}

	@Test
	void aMissingOrMalformedValueThrows() {
		// The value is taken from the following argument, so a trailing --port runs past the
		// list's end.
		assertThrows(IndexOutOfBoundsException.class,
			() -> new TestRunnerConfig().parseCommandLineArgs(List.of("--port"), new ArrayList<>()));
		// The placeholder "{port}" is not a number, and a unit with no digits, "m", cannot be
		// parsed either.
		assertThrows(NumberFormatException.class,
			() -> new TestRunnerConfig().parseCommandLineArgs(List.of("--port", "{port}"), new ArrayList<>()));
		assertThrows(NumberFormatException.class,
			() -> new TestRunnerConfig().parseCommandLineArgs(List.of("--timeout", "m"), new ArrayList<>()));
	}
}
