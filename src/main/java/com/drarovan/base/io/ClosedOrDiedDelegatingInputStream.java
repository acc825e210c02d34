package com.drarovan.base.io;

import com.drarovan.projects.BaseVfsCoreProject;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream that delegates to another InputStream, but is also notified if an error happens while
 * reading from the input stream, or if the stream is closed. Then, it will call a method to notify others
 * that the InputStream is died or closed.
 * <p/>
 * This class makes sure that the 'died' method is called only once.
 */
public abstract class ClosedOrDiedDelegatingInputStream extends AbstractInputStream
{
    /**
     * Called at most once per instance. It gets true when close() comes first, and false when a
     * read, skip, available or reset fails first.
     */
    protected abstract void inputStreamClosedOrDied(boolean closed);

    /**
     * The delegate must not be null; every call on this stream is forwarded to it.
     */
    public ClosedOrDiedDelegatingInputStream(InputStream delegate)
    {
        assert BaseVfsCoreProject.nick(delegate != null);
        mDelegate = delegate;
    }

    public InputStream getDelegate()
    {
        return mDelegate;
    }

    @Override
    public int read() throws IOException
    {
        try
        {
            return mDelegate.read();
        }
        catch (IOException e)
        {
            callInputStreamDied();
            throw e;
        }
    }

    @Override
    public int read(byte b[]) throws IOException
    {
        try
        {
            return mDelegate.read(b);
        }
        catch (IOException e)
        {
            callInputStreamDied();
            throw e;
        }
    }

    @Override
    public int read(byte b[], int off, int len) throws IOException
    {
        try
        {
            return mDelegate.read(b, off, len);
        }
        catch (IOException e)
        {
            callInputStreamDied();
            throw e;
        }
    }

    @Override
    public long skip(long n) throws IOException
    {
        try
        {
            return mDelegate.skip(n);
        }
        catch (IOException e)
        {
            callInputStreamDied();
            throw e;
        }
    }

    @Override
    public int available() throws IOException
    {
        try
        {
            return mDelegate.available();
        }
        catch (IOException e)
        {
            callInputStreamDied();
            throw e;
        }
    }

    @Override
    public void mark(int readlimit)
    {
        mDelegate.mark(readlimit);
    }

    @Override
    public void reset() throws IOException
    {
        try
        {
            mDelegate.reset();
        }
        catch (IOException e)
        {
            callInputStreamDied();
            throw e;
        }
    }

    @Override
    public boolean markSupported()
    {
        return mDelegate.markSupported();
    }

    @Override
    public void close() throws IOException
    {
        //Close the delegate first, then notify; a failure while closing is rethrown after the notification.
        if (!mHasBeenClosed)
        {
            mHasBeenClosed = true;
            IOException closeException = null;
            try
            {
                // The delegate is closed before listeners hear of it, so they see a closed stream.
                // A close failure is held until after the notification.
                mDelegate.close();
            }
            catch (IOException e)
            {
                closeException = e;
            }
            callInputStreamDied(true);

            if (closeException != null)
            {
                throw closeException;
            }
        }
    }

    private void callInputStreamDied()
    {
        callInputStreamDied(false);
    }

    /**
     * The flag is checked and set under the lock, but the callback runs outside it. Two threads
     * failing at once still produce a single call.
     */
    private void callInputStreamDied(boolean closed)
    {
        boolean shouldCallDied = false;
        synchronized (mDiedLock)
        {
            if (!mHasDied)
            {
                mHasDied = true;
                shouldCallDied = true;
            }
        }
        if (shouldCallDied)
        {
            inputStreamClosedOrDied(closed);
        }
    }

    private final InputStream mDelegate;
    private final Object mDiedLock = new Object();
    private boolean mHasDied;
    private boolean mHasBeenClosed;
}
