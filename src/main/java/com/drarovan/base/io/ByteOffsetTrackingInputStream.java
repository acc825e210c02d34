/*
 * Wraps an InputStream and counts every byte read or skipped through it, starting from a given
 * offset, so callers can ask how far into the data they are. mark and reset save and restore this
 * count together with the source's position.
 */
package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.io.InputStream;

public class ByteOffsetTrackingInputStream extends InputStream
{

    public ByteOffsetTrackingInputStream(final InputStream source, final long initialByteOffset)
    {
        assert BaseVfsCoreProject.nick(source != null);
        assert BaseVfsCoreProject.nick(initialByteOffset >= 0L);
        
        mSource = source;
        // The offset is a starting count, not a seek: starting at 100 and reading 4 bytes,
        // getByteOffset returns 104.
        mOffset = initialByteOffset;
    }
    
    
    public ByteOffsetTrackingInputStream(final InputStream source)
    {
        this(source, 0L);
    }
    
    
    public long getByteOffset()
    {
        return mOffset;
    }
    
    
    @Override
    public boolean markSupported()
    {
        return mSource.markSupported();
    }
    
    
    @Override
    public synchronized void mark(final int readlimit)
    {
        mSource.mark(readlimit);
        // Only one mark may be open at a time; reset clears it, so a second reset without a new
        // mark fails the assertion.
        assert BaseVfsCoreProject.nick(mMarkedOffset == -1L);
        mMarkedOffset = mOffset;
    }
    
    
    @Override
    public synchronized void reset() throws IOException
    {
        assert BaseVfsCoreProject.nick(mMarkedOffset != -1L);
        mSource.reset();
        // Example: at offset 10, mark, read 5 bytes to reach 15, then reset puts the count back to
        // 10 and clears the mark.
        mOffset = mMarkedOffset;
        mMarkedOffset = -1L;
    }
    
    
    
    @Override
    public int read() throws IOException
    {
        final int value = mSource.read();
        if (value == -1)
        {
            // End of stream leaves the offset unchanged.
            return -1;
        }
        
        ++mOffset;
        return value;
    }
    
    
    @Override
    public int read(final byte[] b) throws IOException
    {
        final int count = mSource.read(b);
        if (count == -1)
        {
            return -1;
        }
        
        mOffset += count;
        return count;
    }
    
    
    @Override
    public int read(final byte[] b, final int off, final int len) throws IOException
    {
        final int count = mSource.read(b, off, len);
        if (count == -1)
        {
            return -1;
        }
        
        mOffset += count;
        return count;
    }


    @Override
    public long skip(final long n) throws IOException
    {
        final long bytesSkipped = mSource.skip(n);
        // Adds what the source actually skipped, which may be fewer than n bytes.
        mOffset += bytesSkipped;
        return bytesSkipped;
    }
    
    


    private final InputStream mSource;
    private long mOffset;
    // -1 when no mark is set
    private long mMarkedOffset = -1L;

}
