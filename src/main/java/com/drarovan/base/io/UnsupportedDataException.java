/*
 * IOException that carries a title alongside its message, returned by getTitle.
 */
package com.drarovan.base.io;

import java.io.IOException;

public class UnsupportedDataException extends IOException {
	public UnsupportedDataException(final String title, String message) {
		super(message);
		mTitle = title;
	}

	public String getTitle() {
		return mTitle;
	}

	private final String mTitle;
}
