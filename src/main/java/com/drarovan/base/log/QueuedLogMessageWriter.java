/*
 * Decouples callers from a slower writer. write appends the entry to a bounded queue and returns,
 * while a daemon thread started in the constructor takes entries in FIFO order and forwards them
 * to the wrapped writer. Producers block while the queue holds maxQueueSize entries, and flush
 * blocks until the worker has taken every queued entry. All coordination uses the queue's monitor,
 * with notifyAll after each add and each removal.
 */
package com.drarovan.base.log;

import java.util.LinkedList;
import java.util.List;

public class QueuedLogMessageWriter implements LogMessageWriter
{
    /**
     * maxQueueSize must be at least 1; with zero or less, write waits forever.
     */
    public QueuedLogMessageWriter(LogMessageWriter logMessageWriter, int maxQueueSize)
    {
        mLogMessageWriter = logMessageWriter;
        mQueue = new LinkedList<>();
        mMaxQueueSize = maxQueueSize;
        // Fields are assigned before start(), which guarantees the worker sees them. As a daemon
        // the worker does not keep the JVM alive, so entries still queued at exit may never be
        // written.
        mWriterThread.setDaemon(true);
        mWriterThread.start();
    }

    @Override
    public void write(String timestamp, LogLevel logLevel, String module, String message,
        String stackTrace)
    {
        synchronized (mQueue)
        {
            // The loop rechecks after each wake-up because notifyAll wakes every waiting producer,
            // and another may take the free slot first.
            while (mQueue.size() >= mMaxQueueSize)
            {
                try
                {
                    // Block indefinitely
                    mQueue.wait();
                }
                catch (InterruptedException e)
                {
                    // Something has gone seriously wrong. Report to stderr.
                    e.printStackTrace();
                    // The entry is dropped when the producer is interrupted.
                    return;
                }
            }

            assert mQueue.size() < mMaxQueueSize;
            mQueue.add(new QueuedMessage(timestamp, logLevel, module, message, stackTrace));
            mQueue.notifyAll();
        }
    }

    @Override
    public void flush()
    {
        synchronized (mQueue)
        {
            // The queue counts as empty once the worker has removed the last entry, even if that
            // entry's write is still in progress; an interrupt does not end this wait.
            while (!mQueue.isEmpty())
            {
                try
                {
                    // Block indefinitely
                    mQueue.wait();
                }
                catch (InterruptedException e)
                {
                    // Something has gone seriously wrong. Report to stderr.
                    e.printStackTrace();
                }
            }
        }
    }

    private void writeMessages()
    {
        while (true)
        {
            QueuedMessage message;

            synchronized (mQueue)
            {
                while (mQueue.isEmpty())
                {
                    try
                    {
                        // Block indefinitely
                        mQueue.wait();
                    }
                    catch (InterruptedException e)
                    {
                        // Something has gone seriously wrong. Report to stderr.
                        e.printStackTrace();
                        // Before returning, the worker wakes all other waiters on the queue.
                        mQueue.notifyAll();
                        return;
                    }
                }

                assert !mQueue.isEmpty();
                message = mQueue.remove(0);
                // This wakes producers waiting for space and flush callers waiting for an empty
                // queue.
                mQueue.notifyAll();
            }

            assert message != null;

            // The write happens outside the lock, so producers can keep enqueuing while the
            // wrapped writer runs.
            mLogMessageWriter.write(message.mTimestamp, message.mLogLevel, message.mModule,
                message.mMessage, message.mStackTrace);
        }
    }

    private static class QueuedMessage
    {
        public QueuedMessage(String timestamp, LogLevel logLevel, String module, String message,
            String stackTrace)
        {
            mTimestamp = timestamp;
            mLogLevel = logLevel;
            mModule = module;
            mMessage = message;
            mStackTrace = stackTrace;
        }

        private final String mTimestamp;
        private final LogLevel mLogLevel;
        private final String mModule;
        private final String mMessage;
        private final String mStackTrace;
    }

    /**
     * The field initialiser runs before the constructor body, so the thread exists but is only
     * started at the end of the constructor.
     */
    private final Thread mWriterThread = new Thread(this::writeMessages, "Queued Log Message Writer");
    private final int mMaxQueueSize;
    private final List<QueuedMessage> mQueue;
    private final LogMessageWriter mLogMessageWriter;
}
