package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.io.InputStream;

/**
 * An InputStream that only allows reading up to a maximum number of bytes from an underlying InputStream. It doesn't
 * make the underlying InputStream itself stop reading (although the underlying input stream is closed if the
 * LimitedLengthInputStream is closed and shouldPropagateClose is true). This class just stops reading the underlying
 * input stream after a certain number of bytes have been read from this LimitedLengthInputStream.
 */
public class LimitedLengthInputStream extends InputStream
{
    /**
     * size must be positive. The close flag decides whether close() reaches the delegate.
     */
    public LimitedLengthInputStream(InputStream in, long size, boolean shouldPropagateClose)
    {
        assert BaseVfsCoreProject.nick(size > 0);
        mMaxLength = size;
        mDelegate = in;
        mShouldPropogateClose = shouldPropagateClose;
    }

    public LimitedLengthInputStream(InputStream in, long size)
    {
        this(in, size, true);
    }

    @Override
    public int read() throws IOException
    {
        if (mMaxLength < 0 || mPos < mMaxLength)
        {
            int returnVal = mDelegate.read();
            mPos += 1;
            return returnVal;
        }
        else
        {
            return -1;
        }
    }

    @Override
    public int read(byte[] b) throws IOException
    {
        return read(b, 0, b.length);
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException
    {
        //length will contain the number of bytes to read from the input stream, possibly 0
        if (mMaxLength < 0 || mPos < mMaxLength)
        {
            long length;

            //Read either as many bytes as requested by len or the number of bytes left to read, whichever is less
            if (mMaxLength < 0)
            {
                length = len;
            }
            else
            {
                // Example with a limit of 10 and 8 already read: a request for 5 reads only 2. The
                // int cast is safe because the result is at most len.
                length = Math.min(len, mMaxLength - mPos);
            }

            int lengthRead = mDelegate.read(b, off, (int)length);
            if (lengthRead == -1)
            {
                return -1;
            }
            else
            {
                mPos += (long)(lengthRead);
                return lengthRead;
            }
        }
        else
        {
            return -1;
        }
    }

    @Override
    public long skip(long n) throws IOException
    {
        long realSkip;

        //Skip either the requested number of bytes, or less if that would exceed the maximum length
        if (mMaxLength < 0)
        {
            realSkip = n;
        }
        else
        {
            // The skip is clamped to the bytes left, and the position advances by what the
            // delegate actually skipped.
            realSkip = Math.min(n, mMaxLength - mPos);
        }

        long skipped = mDelegate.skip(realSkip);
        mPos += skipped;
        return skipped;
    }

    @Override
    public int available() throws IOException
    {
        if (mMaxLength < 0 || mPos < mMaxLength)
        {
            return mDelegate.available();
        }
        else
        {
            return 0;
        }
    }

    @Override
    public String toString()
    {
        return mDelegate.toString();
    }

    @Override
    public void close() throws IOException
    {
        if (mShouldPropogateClose)
        {
            // With propagation off, the delegate stays open so the caller can keep reading past
            // the limit.
            mDelegate.close();
        }
    }

    @Override
    public synchronized void reset() throws IOException
    {
        mDelegate.reset();
        // The delegate's mark and the byte count move together, so the remaining limit is restored
        // along with the data.
        mPos = mMarkPosition;
    }

    @Override
    public synchronized void mark(int readlimit)
    {
        mDelegate.mark(readlimit);
        mMarkPosition = mPos;
    }

    @Override
    public boolean markSupported()
    {
        return mDelegate.markSupported();
    }

    private long mPos = 0;
    private long mMarkPosition = -1;
    private final InputStream mDelegate;
    private final long mMaxLength;
    private final boolean mShouldPropogateClose;
}
