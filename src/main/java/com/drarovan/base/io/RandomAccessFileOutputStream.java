/*
 * Writes sequentially through a RandomAccessFile opened for reading and writing, and exposes
 * getFilePointer and seek so a caller can note where a header sits, write the rest, then seek back
 * and overwrite it in place.
 */
package com.drarovan.base.io;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * An OutputStream over a RandomAccessFile, so that bytes written earlier (such as a header) can be
 * rewritten by seeking back. An existing file is truncated when the stream is created.
 */
public class RandomAccessFileOutputStream extends OutputStream {

	public RandomAccessFileOutputStream(File file) throws IOException {
		mRandomAccessFile = new RandomAccessFile(file, "rw");
		// Without truncating, bytes from an older, longer file would remain after the new data.
		mRandomAccessFile.setLength(0);
	}

	@Override
	public void write(int b) throws IOException {
		mRandomAccessFile.write(b);
	}

	@Override
	public void write(byte[] b, int off, int len) throws IOException {
		mRandomAccessFile.write(b, off, len);
	}

	public long getFilePointer() throws IOException {
		return mRandomAccessFile.getFilePointer();
	}

	/**
	 * Writes after a seek overwrite bytes in place; a position past the end grows the file when
	 * next written.
	 */
	public void seek(long position) throws IOException {
		mRandomAccessFile.seek(position);
	}

	@Override
	public void close() throws IOException {
		mRandomAccessFile.close();
	}

	private final RandomAccessFile mRandomAccessFile;
}
