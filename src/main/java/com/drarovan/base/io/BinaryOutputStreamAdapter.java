/*
 * Turns a plain OutputStream into a BinaryOutputStream by forwarding writes, flush and close
 * unchanged and only recording the byte order. A view with another byte order wraps the same inner
 * stream, so writes through any view land in one sequence in call order.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * Writes binary data in a given byte order to any OutputStream.
 */
class BinaryOutputStreamAdapter extends BinaryOutputStream
{
    BinaryOutputStreamAdapter(final OutputStream inner, final ByteOrder byteOrder)
    {
        mInner = inner;
        mByteOrder = byteOrder;
    }

    @Override
    public ByteOrder getByteOrder()
    {
        return mByteOrder;
    }

    /**
     * The view writes to the same inner stream.
     */
    @Override
    protected BinaryOutputStream withDifferentByteOrder(final ByteOrder byteOrder)
    {
        // Nothing is buffered here, so bytes from this view and the original appear in the inner
        // stream exactly in the order of the calls.
        return new BinaryOutputStreamAdapter(mInner, byteOrder);
    }

    @Override
    public void write(final int b) throws IOException
    {
        mInner.write(b);
    }

    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException
    {
        mInner.write(b, off, len);
    }

    @Override
    public void write(final byte[] buffer) throws IOException
    {
        mInner.write(buffer);
    }

    @Override
    public void flush() throws IOException
    {
        mInner.flush();
    }

    @Override
    public void close() throws IOException
    {
        // Closing any view closes the shared inner stream for every other view too.
        mInner.close();
    }

    private final OutputStream mInner;
    private final ByteOrder mByteOrder;
}
