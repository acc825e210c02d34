/*
 * Writes binary data straight into a ByteBuffer, advancing the caller's buffer position. Byte and
 * bulk writes and the overridden 16, 32 and 64-bit, float and double writes use the buffer's put
 * methods in the buffer's byte order, and each read-only or overflow failure is rethrown as
 * IOException.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ReadOnlyBufferException;

public class ByteBufferOutputStream extends BinaryOutputStream
{
    public ByteBufferOutputStream(final ByteBuffer byteBuffer)
    {
        mByteBuffer = byteBuffer;
    }


    @Override
    public ByteOrder getByteOrder()
    {
        return mByteBuffer.order();
    }

    @Override
    protected BinaryOutputStream withDifferentByteOrder(final ByteOrder byteOrder)
    {
        // Returning null makes withByteOrder yield null for any other order, so
        // BinaryOutputStream.create wraps this stream in a BinaryOutputStreamAdapter instead.
        return null;
    }


    @Override
    public void write(final int b) throws IOException
    {
        try
        {
            // Only the low 8 bits of b are stored, as OutputStream.write(int) requires; 0x1FF
            // writes 0xFF.
            mByteBuffer.put((byte)(b & 0xff));
        }
        catch (ReadOnlyBufferException | BufferOverflowException e)
        {
            throw new IOException(e);
        }
    }


    @Override
    public void write(final byte[] b, final int off, final int len) throws IOException
    {
        try
        {
            // A bulk put checks for space first, so on overflow nothing is copied and the position
            // stays where it was.
            mByteBuffer.put(b, off, len);
        }
        catch (ReadOnlyBufferException | BufferOverflowException e)
        {
            throw new IOException(e);
        }
    }


    @Override
    public void write(final byte[] b) throws IOException
    {
        try
        {
            mByteBuffer.put(b);
        }
        catch (ReadOnlyBufferException | BufferOverflowException e)
        {
            throw new IOException(e);
        }
    }


    /**
     * Bytes sit in the buffer as soon as they are put, so there is nothing further to push.
     */
    @Override
    public void flush() throws IOException
    {
        // No-op
    }


    @Override
    public void close() throws IOException
    {
        // No-op
    }


    @Override
    public void writeInt16(final short val) throws IOException
    {
        try
        {
            // Replaces the byte-by-byte base version; the explicit-order and BE/LE variants are
            // not overridden and still go through write(int) one byte at a time.
            mByteBuffer.putShort(val);
        }
        catch (ReadOnlyBufferException | BufferOverflowException e)
        {
            throw new IOException(e);
        }
    }


    @Override
    public void writeInt32(final int val) throws IOException
    {
        try
        {
            mByteBuffer.putInt(val);
        }
        catch (ReadOnlyBufferException | BufferOverflowException e)
        {
            throw new IOException(e);
        }
    }


    @Override
    public void writeInt64(final long val) throws IOException
    {
        try
        {
            mByteBuffer.putLong(val);
        }
        catch (ReadOnlyBufferException | BufferOverflowException e)
        {
            throw new IOException(e);
        }
    }


    @Override
    public void writeFloat(final float val) throws IOException
    {
        try
        {
            mByteBuffer.putFloat(val);
        }
        catch (ReadOnlyBufferException | BufferOverflowException e)
        {
            throw new IOException(e);
        }
    }


    @Override
    public void writeDouble(final double val) throws IOException
    {
        try
        {
            mByteBuffer.putDouble(val);
        }
        catch (ReadOnlyBufferException | BufferOverflowException e)
        {
            throw new IOException(e);
        }
    }




    private final ByteBuffer mByteBuffer;
}
