/*
 * Redeclares the core InputStream methods as abstract, so each concrete subclass supplies its own
 * reading, skipping, marking and closing instead of inheriting InputStream's defaults.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;

/**
 * A convenience base class for implementing InputStreams.
 */
public abstract class AbstractInputStream extends InputStream {
	public abstract int read() throws IOException;

	/**
	 * Subclasses must implement this too, because InputStream's delegation to the three-argument
	 * read is not inherited.
	 */
	public abstract int read(byte[] b) throws IOException;

	public abstract int read(byte[] b, int off, int len) throws IOException;

	public abstract long skip(long n) throws IOException;

	public abstract int available() throws IOException;

	public abstract void close() throws IOException;

	public abstract void mark(int readlimit);

	public abstract void reset() throws IOException;

	public abstract boolean markSupported();
}
