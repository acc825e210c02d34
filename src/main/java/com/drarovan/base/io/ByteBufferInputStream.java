/*
 * Exposes a ByteBuffer as a binary input stream, decoding multi-byte values with the buffer's own
 * get methods in the buffer's byte order. The buffer is stored as given, so each read advances the
 * caller's buffer position, and end of data is its limit.
 */
package com.drarovan.base.io;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class ByteBufferInputStream extends BinaryInputStream
{
    public ByteBufferInputStream(final ByteBuffer byteBuffer)
    {
        mByteBuffer = byteBuffer;
    }


    @Override
    public ByteOrder getByteOrder()
    {
        return mByteBuffer.order();
    }
    
    @Override
    protected BinaryInputStream withDifferentByteOrder(final ByteOrder byteOrder)
    {
        // Returning null offers no view in another byte order; the buffer's order is the only one
        // this stream reads in.
        return null;
    }

    @Override
    public int read() throws IOException
    {
        if (mByteBuffer.remaining() == 0)
        {
            return -1;
        }
        else
        {
            // Masking turns a stored 0xFF into 255 instead of -1, so a data byte is never confused
            // with the end marker.
            return mByteBuffer.get() & 0xff;
        }
    }
    
    
    @Override
    public int read(final byte[] b) throws IOException
    {
        return read(b, 0, b.length);
    }
    
    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException
    {
        // A zero-length request returns 0 even at the limit, before the end check could return -1.
        if (len == 0)
        {
            return 0;
        }
        
        final int remaining = mByteBuffer.remaining();
        if (remaining == 0)
        {
            return -1;
        }
        
        // Copies only what is left: with 3 bytes remaining and len 10, 3 bytes are copied and 3 is
        // returned.
        final int amountRead = Math.min(remaining, len);
        mByteBuffer.get(b, off, amountRead);
        return amountRead;
    }


    @Override
    public long skip(final long n) throws IOException
    {
        // Skipping past the limit throws instead of skipping less; since n is then at most
        // remaining, the int cast cannot overflow.
        if (n > mByteBuffer.remaining())
        {
            throw new EOFException();
        }
        mByteBuffer.position((int)(mByteBuffer.position() + n));
        return n;
    }


    @Override
    public int available() throws IOException
    {
        return mByteBuffer.remaining();
    }


    @Override
    public void close()
    {
        // Nothing to do;
    }


    @Override
    public void mark(final int readlimit)
    {
        // No op
    }


    @Override
    public void reset() throws IOException
    {
        throw new IOException("mark/reset not supported on ByteBufferInputStream"); 
    }


    @Override
    public boolean markSupported()
    {
        return false;
    }


    @Override
    public short readInt16() throws IOException
    {
        // Checking remaining first reports a short buffer as EOFException rather than the buffer's
        // underflow exception.
        if (mByteBuffer.remaining() < 2) throw new EOFException();
        
        return mByteBuffer.getShort();
    }


    @Override
    public int readInt32() throws IOException
    {
        if (mByteBuffer.remaining() < 4) throw new EOFException();
        
        return mByteBuffer.getInt();
    }


    @Override
    public long readInt64() throws IOException
    {
        if (mByteBuffer.remaining() < 8) throw new EOFException();
        
        return mByteBuffer.getLong();
    }


    @Override
    public float readFloat() throws IOException
    {
        if (mByteBuffer.remaining() < 4) throw new EOFException();
        
        return mByteBuffer.getFloat();
    }


    @Override
    public double readDouble() throws IOException
    {
        if (mByteBuffer.remaining() < 8) throw new EOFException();
        
        return mByteBuffer.getDouble();
    }


    @Override
    public void readInt32ArrayElements(final int[] data, final int offset, final int length) throws IOException
    {
        // The int view starts at the current position with the same byte order, but reading it
        // does not move this buffer, so the position is advanced by length times 4 afterwards.
        mByteBuffer.asIntBuffer().get(data, offset, length);
        mByteBuffer.position(mByteBuffer.position() + length * 4);
    }





    private final ByteBuffer mByteBuffer;
}
