/*
 * Pass-through output stream that counts the bytes written and, on each flush, logs the elapsed
 * milliseconds and the byte count since the previous flush or since construction.
 */
package com.drarovan.base.io;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;

/**
 * An {@link OutputStream} that wraps another OutputStream and writes flush statistics to the given {@link Writer}.
 */
public class FlushStatisticsOutputStream extends OutputStream
{
    public FlushStatisticsOutputStream(OutputStream other, Writer flushStatisticsWriter)
    {
        mOther = other;
        mFlushStatisticsWriter = flushStatisticsWriter;
        mLastFlushTime = System.currentTimeMillis();
    }

    @Override
    public void write(int b) throws IOException
    {
        // Every write is counted here, because the inherited array writes route each byte through
        // this method.
        mOther.write(b);
        mNumBytesWritten += 1;
    }

    @Override
    public void flush() throws IOException
    {
        long currentTime = System.currentTimeMillis();

        // For example, a flush 250 ms after the last one with 1024 bytes written logs a line
        // starting "250 flushing 1024".
        mFlushStatisticsWriter.write("\n" + (currentTime - mLastFlushTime) +
                                     " flushing " + mNumBytesWritten + " --------------------------------\n");
        super.flush();
        mNumBytesWritten = 0;
        mLastFlushTime = currentTime;

        mOther.flush();
        mFlushStatisticsWriter.flush();
    }

    private final OutputStream mOther;
    private final Writer mFlushStatisticsWriter;
    private int mNumBytesWritten;
    private long mLastFlushTime;
}
