/*
 * Writer that emits LF for CR, LF and CRLF; an LF directly after a CR is dropped, so "a\r\nb"
 * becomes "a\nb".
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.Writer;

public class UnixLineEndingsWriter extends SimpleFilterWriter {
	public UnixLineEndingsWriter(final Writer other) {
		super(other);
	}

	@Override
	public void write(final int c) throws IOException {
		if (c == 13) {
			mOtherWriter.write(10);
			mWroteLFForCR = true;
		} else if (c == 10) {
			if (mWroteLFForCR) {
				mWroteLFForCR = false;
			} else {
				mOtherWriter.write(10);
			}
		} else {
			mWroteLFForCR = false;
			mOtherWriter.write(c);
		}
	}

	private boolean mWroteLFForCR;
}
