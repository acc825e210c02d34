/*
 * Writer that emits CRLF for every CR, LF or CRLF written; the flag marks a CR whose LF is still
 * owed. For example "a\rb" becomes "a\r\nb" and "\r\r" becomes "\r\n\r", the final CR receiving
 * its LF only when another char is written.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.Writer;

public class WindowsLineEndingsWriter extends SimpleFilterWriter {
	public WindowsLineEndingsWriter(final Writer other) {
		super(other);
	}

	@Override
	public void write(final int c) throws IOException {
		if (c == 13) {
			if (mWroteCR) {
				mOtherWriter.write(10);
			}
			mWroteCR = true;
			mOtherWriter.write(13);
		} else if (c == 10) {
			if (!mWroteCR) {
				mOtherWriter.write(13);
			}
			mWroteCR = false;
			mOtherWriter.write(10);
		} else {
			if (mWroteCR) {
				mOtherWriter.write(10);
			}
			mWroteCR = false;
			mOtherWriter.write(c);
		}
	}

	private boolean mWroteCR;
}
