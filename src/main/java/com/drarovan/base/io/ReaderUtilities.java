/*
 * Reads a whole Reader into a String, a list of lines, or encoded bytes. The text and line readers
 * close the reader in a finally block. The byte readers turn the characters into bytes through
 * commons-io's ReaderInputStream and then hand the stream to FileUtilities.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.input.ReaderInputStream;

public class ReaderUtilities {

	public static String readText(Reader reader) throws IOException {
		return readText(reader, 16);
	}

	public static String readText(Reader reader, int estimatedCharLength) throws IOException {
		try {
			final StringBuilder buffer = new StringBuilder(estimatedCharLength);
			for (int c; (c = reader.read()) != -1;) {
				// A NUL character aborts with an IOException, so text containing U+0000 is never
				// returned; the finally block still closes the reader.
				if (c == 0) {
					throw new IOException("Null character found in string");
				}
				buffer.append((char) c);
			}
			return buffer.toString();
		} finally {
			try {
				reader.close();
			} catch (IOException ignored) {
			}
		}
	}
	
	public static List<String> readLines(Reader reader) throws IOException {
		final List<String> lines = new ArrayList<String>();
		
		final StringBuilder buffer = new StringBuilder();
		try {
			for (int c; (c = reader.read()) != -1;) {
				// "\r\n", a lone "\r" and a lone "\n" each end a line. For example, "a\r\r\nb"
				// gives "a", then "" from the second "\r", then "b"; the "\n" after that "\r" is
				// dropped.
				if (c == '\r') {
					lines.add(buffer.toString());
					buffer.setLength(0);
					
					// Consume '\n' if present.
					c = reader.read();
					// Further '\r' characters end empty lines.
					while (c == '\r') {
						lines.add("");
						c = reader.read();
					}
					if (c == -1) {
						break;
					}
					if (c != '\n') {
						buffer.append((char) c);
					}
				} else if (c == '\n') {
					lines.add(buffer.toString());
					buffer.setLength(0);
				} else {
					buffer.append((char) c);
				}
			}
		} finally {
			reader.close();
		}
		// A last line without a terminator is kept, but no empty line is added after a final
		// terminator, so "a\n" gives one line and an empty reader gives an empty list.
		if (buffer.length() > 0) {
			lines.add(buffer.toString());
		}
		
		return lines;		
	}
	
	public static byte[] readContents(Reader input, Charset outputEncoding, boolean nullTerminate) throws IOException {
		return FileUtilities.readContents(new ReaderInputStream(input, outputEncoding), nullTerminate);
	}
	
	public static byte[] readContents(Reader input, Charset outputEncoding) throws IOException {
		return FileUtilities.readContents(new ReaderInputStream(input, outputEncoding), false);
	}

}
