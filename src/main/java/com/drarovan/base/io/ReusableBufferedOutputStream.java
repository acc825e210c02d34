/*
 * Buffers small writes in a caller-supplied array and passes them to the inner stream when the
 * array fills, on flush, or on close. mCount tracks how many leading bytes of the array are
 * pending, and each write either appends, flushes first to make room, or bypasses the array for
 * large data.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A buffered output stream that writes through a buffer the caller owns, so one buffer can serve
 * many short-lived streams. The buffer must not be shared by two open streams at once.
 */
public class ReusableBufferedOutputStream extends OutputStream
{
    public ReusableBufferedOutputStream(final OutputStream out, final byte[] buffer)
    {
        mOut = out;
        mBuffer = buffer;
    }

    @Override
    public void write(final int b) throws IOException
    {
        if (mCount == mBuffer.length)
        {
            flushBuffer();
        }
        mBuffer[mCount++] = (byte) b;
    }

    @Override
    public void write(final byte[] data, final int offset, final int length) throws IOException
    {
        // Data that would not fit in the buffer goes straight to the inner stream.
        if (length >= mBuffer.length)
        {
            // Pending bytes go out before the large block so the inner stream sees the data in
            // write order.
            flushBuffer();
            mOut.write(data, offset, length);
            return;
        }
        // Example: with a 16-byte buffer holding 10 bytes, a 7-byte write does not fit the 6 left,
        // so the 10 are sent first and the 7 copied to the start.
        if (length > mBuffer.length - mCount)
        {
            flushBuffer();
        }
        System.arraycopy(data, offset, mBuffer, mCount, length);
        mCount += length;
    }

    @Override
    public void flush() throws IOException
    {
        flushBuffer();
        mOut.flush();
    }

    @Override
    public void close() throws IOException
    {
        try
        {
            // The finally closes the inner stream even when writing the pending bytes fails.
            flushBuffer();
        }
        finally
        {
            mOut.close();
        }
    }

    private void flushBuffer() throws IOException
    {
        // An empty buffer causes no write to the inner stream.
        if (mCount > 0)
        {
            mOut.write(mBuffer, 0, mCount);
            mCount = 0;
        }
    }

    private final OutputStream mOut;
    private final byte[] mBuffer;
    /**
     * Number of pending bytes at the start of mBuffer, always from 0 to mBuffer.length.
     */
    private int mCount;
}
