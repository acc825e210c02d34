package com.drarovan.base.vfs.http.apache;

import com.drarovan.base.io.AbstractInputStream;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.client.methods.CloseableHttpResponse;

/**
 * An InputStream which closes an underlying CloseableHttpResponse, if not all data has yet been read when its
 * close() method is called.  If all data has been read then the underlying InputStream is closed.
 * <p>
 * The reason for this class is that Apache HTTP Components requires that the CloseableHttpResponse returned
 * from HttpClient.execute() must be closed.  But if we close the CloseableHttpResponse, that will abort the data
 * stream.  Thus if we haven't yet finished reading all of the data, we'll want to call
 * {@link CloseableHttpResponse#close()} when our {@link #close()} method is called.  But once we've read all
 * of the data then closing {@link CloseableHttpResponse} would seem to be entirely pointless (other than to hold
 * onto the HttpClient object) because it will read no data.  We therefore close the
 * {@link CloseableHttpResponse#getEntity()}'s {@link InputStream}.
 */
class CloseResponseIfClosedBeforeAllContentReadInputStream extends AbstractInputStream {
    
/*---------------------------------------------------------------------------*\
 * INSTANCE FIELDS
\*---------------------------------------------------------------------------*/
    private final InputStream mDelegate;
    /**
     * Closed only when this stream is closed before the end of the content was reached. Otherwise
     * only mDelegate is closed.
     */
    private final CloseableHttpResponse mResponse;
    /**
     * Set once a read returns -1 before close() and never cleared afterwards.
     */
    private boolean mReadAllDataBeforeClosing;
    private boolean mHasClosed;
    
/*---------------------------------------------------------------------------*\
 * INITIALIZERS
\*---------------------------------------------------------------------------*/
    public CloseResponseIfClosedBeforeAllContentReadInputStream(InputStream delegate, CloseableHttpResponse response) {
        mDelegate = delegate;
        mResponse = response;
    }
    
/*---------------------------------------------------------------------------*\
 * OVERRIDES:  java.io.InputStream
\*---------------------------------------------------------------------------*/
    @Override
    public int read() throws IOException {
        int result = mDelegate.read();
        // -1 marks the end of the entity content. Only then does the data count as fully read.
        if (result < 0) {
            readToEndOfStream();
        }
        return result;
    }

    @Override
    public int read(byte[] b) throws IOException {
        int result = mDelegate.read(b);
        if (result < 0) {
            readToEndOfStream();
        }
        return result;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int result = mDelegate.read(b, off, len);
        if (result < 0) {
            readToEndOfStream();
        }
        return result;
    }

    @Override
    public long skip(long n) throws IOException {
        // skip never detects the end of the stream. Skipping to the end without a read returning
        // -1 still leaves the response to be closed.
        return mDelegate.skip(n);
    }

    @Override
    public int available() throws IOException {
        return mDelegate.available();
    }
    
/*---------------------------------------------------------------------------*\
 * OVERRIDES:  java.io.InputStream - MARK SUPPORT
\*---------------------------------------------------------------------------*/
    @Override
    public synchronized void mark(int readlimit) {
        mDelegate.mark(readlimit);
    }

    @Override
    public synchronized void reset() throws IOException {
        mDelegate.reset();
    }

    @Override
    public boolean markSupported() {
        return mDelegate.markSupported();
    }
    
/*---------------------------------------------------------------------------*\
 * OVERRIDES:  com.drarovan.base.io.AbstractInputStream
\*---------------------------------------------------------------------------*/
    @SuppressWarnings("EmptyCatchBlock")
    @Override
    public void close() {
        boolean shouldCloseResponse;
        // The decision is taken under the lock so it agrees with a concurrent readToEndOfStream.
        // The actual close runs outside the lock.
        synchronized(mLock) {
            if (!mHasClosed) {
                mHasClosed = true;
            }
            // This is computed on every call, so a repeated close() repeats the same close.
            // mHasClosed only freezes mReadAllDataBeforeClosing.
            shouldCloseResponse = !mReadAllDataBeforeClosing;
        }
        try {
            if (shouldCloseResponse) {
                mResponse.close();
            } else {
                mDelegate.close();
            }
        } catch (IOException ignored) {
            // Per the API for CloseableHttpResponse.close method:
            //      If the response entity has not been fully consumed the
            //      underlying connection cannot be safely re-used and will be
            //      shut down and discarded by the connection manager.
            // so failures while closing are ignored.
        }
    }

/*---------------------------------------------------------------------------*\
 * INTERNAL METHODS
\*---------------------------------------------------------------------------*/
    private void readToEndOfStream() {
        synchronized(mLock) {
            // Reads after close() must not change the flag, so the choice made at close stays
            // fixed.
            if (!mHasClosed) {
                mReadAllDataBeforeClosing = true;
            }
        }
    }
    
/*---------------------------------------------------------------------------*\
 * INTERNAL FIELDS
\*---------------------------------------------------------------------------*/
    private final Object mLock = new Object();
}
