/*
 * Checks that text bound for the JUnit XML report keeps only characters XML allows, writing the
 * rest as numeric character references.
 */
package com.drarovan.base.test.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/**
 * The text of the JUnit XML report that AutomatedTestsRunner writes for --xml-report.
 */
class TestOrTestNodeTest {

	/**
	 * ESC becomes a reference to the replacement character, and the UTF-16 surrogate pair becomes
	 * a single reference to its whole code point, 128512.
	 */
	@Test
	void reportTextKeepsOnlyCharactersThatXMLAllows() {
		// A message with terminal colour codes and an emoji: ESC has no XML form, the emoji is one character.
		assertEquals("&#65533;[31mred&#65533;[0m &#128512;", TestOrTestNode.makeXMLText("\u001b[31mred\u001b[0m \uD83D\uDE00"));
	}
}
