/*
 * Makes OutputStream's write, flush and close methods abstract, so each subclass must implement
 * all five itself.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A convenience base class for implementing OutputStreams.
 */
public abstract class AbstractOutputStream extends OutputStream {
	public abstract void write(int b) throws IOException;

	public abstract void write(byte[] b, int off, int len) throws IOException;

	/**
	 * OutputStream's delegation to the three-argument write is not inherited here.
	 */
	public abstract void write(byte[] buffer) throws IOException;

	public abstract void flush() throws IOException;

	public abstract void close() throws IOException;
}
