/*
 * Adapts a RandomAccessFile to the InputStream API, reading from the file's current pointer, so
 * reads through the stream move the same pointer any other user of the file sees; the constructor
 * flag decides whether close also closes the file.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

public class RandomAccessFileInputStream extends InputStream {
	
	private final RandomAccessFile mRandomAccessFile;
	private final boolean mShouldCloseRandomAccessFileWhenClosed;

	public RandomAccessFileInputStream(RandomAccessFile randomAccessFile, boolean shouldCloseRandomAccessFileWhenClosed) {
		mRandomAccessFile = randomAccessFile;
		mShouldCloseRandomAccessFileWhenClosed = shouldCloseRandomAccessFileWhenClosed;
	}

	@Override
	public int available() throws IOException {
		// Clamped to Integer.MAX_VALUE for files with more than 2GB remaining.
		return (int) Math.min(Integer.MAX_VALUE, mRandomAccessFile.length() - mRandomAccessFile.getFilePointer());
	}

	@Override
	public void close() throws IOException {
		if (mShouldCloseRandomAccessFileWhenClosed) {
			mRandomAccessFile.close();
		}
	}

	@Override
	public int read() throws IOException {
		return mRandomAccessFile.read();
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return mRandomAccessFile.read(b, off, len);
	}

	@Override
	public long skip(long n) throws IOException {
		// skipBytes takes an int, so a request above Integer.MAX_VALUE is cut to that value;
		// callers may get fewer bytes skipped than asked for and must check the returned count.
		return mRandomAccessFile.skipBytes((int) Math.min(Integer.MAX_VALUE, n));
	}

}
