package com.drarovan.base.string_obfuscator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class StringObfuscatorTest {

	@Test
	void printsEachArgumentAsAByteArrayLiteralThatDescramblesToIt() {
		final ByteArrayOutputStream printed = new ByteArrayOutputStream();
		final PrintStream oldOut = System.out;
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			StringObfuscator.main(new String[] { "hello", "two words" });
		}
		finally {
			System.setOut(oldOut);
		}
		final String output = printed.toString(StandardCharsets.UTF_8);
		// The block for the second argument shows the printed layout: the argument quoted in a
		// comment, then the array declaration.
		assertTrue(output.contains("/* \"two words\"*/\nfinal byte[] SCRAMMBLED_STRING = new byte[] {"), output);
		// The first pair of braces in the output belongs to the first argument, "hello".
		final String literal = output.substring(output.indexOf('{') + 1, output.indexOf('}'));
		final String[] values = literal.split(", ");
		final byte[] bytes = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			// The values print as signed decimals in the byte range, which Byte.parseByte accepts.
			bytes[i] = Byte.parseByte(values[i]);
		}
		assertEquals("hello", StringObfuscator.descramble(bytes));
	}
}
