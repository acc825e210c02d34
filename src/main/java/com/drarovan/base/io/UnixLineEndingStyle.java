/*
 * Line-ending style that converts reading and writing to LF-only line ends and reports "\n" as its
 * separator.
 */
package com.drarovan.base.io;

import java.io.Reader;
import java.io.Writer;

class UnixLineEndingStyle extends LineEndingStyle {
	@Override
	public Reader createReader(final Reader other) {
		return new UnixLineEndingsReader(other);
	}

	@Override
	public Writer createWriter(final Writer other) {
		return new UnixLineEndingsWriter(other);
	}

	@Override
	public String getLineSeparator() {
		return "\n";
	}
}
