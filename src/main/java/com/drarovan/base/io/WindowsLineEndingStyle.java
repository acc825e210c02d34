/*
 * Line-ending style that converts reading and writing to CRLF line ends and reports "\r\n" as its
 * separator.
 */
package com.drarovan.base.io;

import java.io.Reader;
import java.io.Writer;

class WindowsLineEndingStyle extends LineEndingStyle {
	@Override
	public Reader createReader(final Reader other) {
		return new WindowsLineEndingsReader(other);
	}

	@Override
	public Writer createWriter(final Writer other) {
		return new WindowsLineEndingsWriter(other);
	}

	@Override
	public String getLineSeparator() {
		return "\r\n";
	}
}
