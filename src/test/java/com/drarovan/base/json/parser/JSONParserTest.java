/*
 * Parses one object holding every kind of value and reads each member back through ObjectElement's
 * typed getters. It also checks that the printed form parses back to the same value tree.
 * Malformed text and mistyped or missing members must raise the parser's specific exceptions.
 */
package com.drarovan.base.json.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.drarovan.base.json.scanner.UnterminatedStringException;

import org.junit.jupiter.api.Test;

class JSONParserTest {

	@Test
	void parsesMembersOfEveryKind() throws Exception {
		// Settings files may leave out the outer braces.
		final ObjectElement o = JSONParser.parseObjectOptBraces(
			"\"flag\": true, \"text\": \"a\\\"b\\n\\u00e9\", \"small\": -12, \"big\": 3000000000, "
				+ "\"real\": 1.5e2, \"list\": [1, 200, 40000], \"inner\": {\"k\": \"v\"}, \"none\": null");

		assertTrue(o.getBoolean("flag"));
		assertEquals("a\"b\né", o.getString("text"));
		assertEquals(-12, o.getInt32("small"));
		// 3000000000 is above Integer.MAX_VALUE, so it must be read as 64-bit, and getInt32 on it
		// fails below.
		assertEquals(3000000000L, o.getInt64("big"));
		assertEquals(150.0, o.getDouble("real"));
		assertArrayEquals(new int[] { 1, 200, 40000 }, o.getMember("list").getValueElement().asIntArray());
		assertEquals("v", o.getObjectElement("inner").getString("k"));
		// With a default given, a missing member returns that default instead of raising
		// ValueNotFoundException as getString does.
		assertFalse(o.getBoolean("missing", false));

		// What is printed parses back to the same values.
		final ObjectElement again = JSONParser.parseObject(o.asJSON(true));
		// Comparing the two value trees checks every member at once.
		assertEquals(o.getValue(), again.getValue());
	}

	@Test
	void rejectsBadDocumentsAndWrongTypes() throws Exception {
		// The string never closes, so the failure comes from the scanner, before the parser's own
		// checks.
		assertThrows(UnterminatedStringException.class, () -> JSONParser.parseObject("{\"a\": \"open}"));
		// A missing value here and a missing colon below are both parser errors.
		assertThrows(JSONParserException.class, () -> JSONParser.parseObject("{\"a\": }"));
		assertThrows(JSONParserException.class, () -> JSONParser.parseObject("{\"a\" 1}"));

		final ObjectElement o = JSONParser.parseObject("{\"a\": \"text\", \"big\": 3000000000}");
		assertThrows(NotAnInt32ValueException.class, () -> o.getInt32("a"));
		// Both a string and a number outside the 32-bit range raise NotAnInt32ValueException.
		assertThrows(NotAnInt32ValueException.class, () -> o.getInt32("big"));
		assertThrows(ValueNotFoundException.class, () -> o.getString("b"));
	}
}
