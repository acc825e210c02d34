/*
 * Turns a plain InputStream into a BinaryInputStream by forwarding every stream operation
 * unchanged to the inner stream and only recording the byte order. withDifferentByteOrder returns
 * a second adapter over the same inner stream, so reads through either adapter advance the one
 * shared position, and closing either closes the stream for both.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteOrder;

/**
 * Reads binary data in a given byte order from any InputStream.
 */
class BinaryInputStreamAdapter extends BinaryInputStream {

	/**
	 * Neither argument is checked; the byte order is only returned by getByteOrder, since the
	 * forwarding reads here pass bytes through as they are.
	 */
	BinaryInputStreamAdapter(InputStream inner, ByteOrder byteOrder) {
		mInner = inner;
		mByteOrder = byteOrder;
	}

	@Override
	public ByteOrder getByteOrder() {
		return mByteOrder;
	}

	/**
	 * The view reads from the same inner stream.
	 */
	@Override
	protected BinaryInputStream withDifferentByteOrder(ByteOrder newOrder) {
		return new BinaryInputStreamAdapter(mInner, newOrder);
	}

	@Override
	public int read() throws IOException {
		return mInner.read();
	}

	@Override
	public int read(byte[] b) throws IOException {
		return mInner.read(b);
	}

	@Override
	public int read(byte[] b, int off, int len) throws IOException {
		return mInner.read(b, off, len);
	}

	@Override
	public long skip(long n) throws IOException {
		return mInner.skip(n);
	}

	@Override
	public int available() throws IOException {
		return mInner.available();
	}

	@Override
	public void close() throws IOException {
		mInner.close();
	}

	/**
	 * Mark and reset rely wholly on the inner stream; when markSupported returns false, reset
	 * behaves as the inner stream does.
	 */
	@Override
	public void mark(int readlimit) {
		mInner.mark(readlimit);
	}

	@Override
	public void reset() throws IOException {
		mInner.reset();
	}

	@Override
	public boolean markSupported() {
		return mInner.markSupported();
	}

	private final InputStream mInner;
	private final ByteOrder mByteOrder;
}
