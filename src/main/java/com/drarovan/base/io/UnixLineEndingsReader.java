/*
 * Reader that turns CR and CRLF into a single LF; the flag records that the previous char returned
 * came from a CR.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;

public class UnixLineEndingsReader extends SimpleFilterReader {
	public UnixLineEndingsReader(final Reader other) {
		super(other);
	}

	@Override
	public int read() throws IOException {
		int c = mOtherReader.read();
		if (c == -1) {
			return -1;
		}
		// An LF right after a converted CR is skipped, so CRLF yields one LF; the replacement read
		// may itself be a CR or -1.
		if (mLastReadCharWasLF && (c == 0x0A)) {
			c = mOtherReader.read();
		}
		mLastReadCharWasLF = c == 0x0d;
		if (mLastReadCharWasLF) {
			c = 0x0A;
		}
		return c;
	}

	private boolean mLastReadCharWasLF;
}
