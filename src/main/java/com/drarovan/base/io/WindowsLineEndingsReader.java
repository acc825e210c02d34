package com.drarovan.base.io;

import java.io.IOException;
import java.io.Reader;

/**
 * Turns a bare LF or a bare CR into CRLF and passes CRLF through. For example, "a\nb\rc" becomes
 * "a\r\nb\r\nc".
 */
public class WindowsLineEndingsReader extends SimpleFilterReader {
	public WindowsLineEndingsReader(final Reader other) {
		super(other);
	}

	@Override
	public int read() throws IOException {
		int c;

		// When a character was held back because another was inserted before it, that character is
		// replayed before any new one is read.
		if (mHasInsertedChar) {
			c = mLastReadChar;
		} else {
			c = mOtherReader.read();
		}

		if (c == -1) {
			return -1;
		}

		mHasInsertedChar = false;
		// For a bare LF, CR is returned now and the LF is replayed next. mHasReturnedCR makes the
		// replayed LF pass through.
		if (c == 10) {
			if (!mHasReturnedCR) {
				mHasReturnedCR = true;

				mHasInsertedChar = true;
				mLastReadChar = 10;
				return 13;
			} else {
				// \r\n -> the \r was already returned, pass the \n through
				mHasReturnedCR = false;
			}
		} else if (c == 13) {
			if (mHasReturnedCR) {
				// second \r in a row -> insert a \n before it
				mHasReturnedCR = false;
				mHasInsertedChar = true;
				mLastReadChar = 13;
				return 10;
			}
			mHasReturnedCR = true;
		} else {
			if (mHasReturnedCR) {
				// a single \r followed by a non-line-end-character
				// => insert a \n before that character

				mHasReturnedCR = false;
				mHasInsertedChar = true;
				mLastReadChar = c;
				return 10;
			}
		}
		return c;
	}

	private boolean mHasReturnedCR;
	private boolean mHasInsertedChar;
	private int mLastReadChar; // the last character was read from the other
	// reader => store it for later
}
