/*
 * Timestamps log entries and hands them to a replaceable LogMessageWriter, with writes serialised
 * per instance. An output becomes active when addLog attaches its first Log. It is then put on a
 * static active list, and each registered ActiveLogOutputsListener is notified. A listener
 * registered later is first told about the outputs that are already active, and flushAll flushes a
 * snapshot of the active list.
 */
package com.drarovan.base.log;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

public final class LogOutput
{
    public static Collection<LogOutput> getActiveLogOutputs()
    {
        synchronized (ACTIVE_LOG_OUTPUTS)
        {
            // A copy is returned so callers can iterate without holding the lock and cannot change
            // the shared list.
            return new ArrayList<>(ACTIVE_LOG_OUTPUTS);
        }
    }

    public static void addActiveLogOutputsListener(ActiveLogOutputsListener listener)
    {
        assert listener != null;

        synchronized (ACTIVE_LOG_OUTPUTS)
        {
            // Report outputs that are already active:
            for (LogOutput logOutput : ACTIVE_LOG_OUTPUTS)
                listener.logOutputBecameActive(logOutput);

            assert !ACTIVE_LOG_OUTPUT_LISTENERS.contains(listener);
            ACTIVE_LOG_OUTPUT_LISTENERS.add(listener);
        }
    }

    public static void flushAll()
    {
        // Working on a snapshot means that writer flushes, which may block, run without the static
        // lock held.
        Collection<LogOutput> logOutputs = getActiveLogOutputs();

        for (LogOutput logOutput : logOutputs)
            logOutput.flush();
    }

    public LogOutput(LogMessageWriter logWriter, DateFormat dateFormat)
    {
        assert dateFormat != null;
        mLogMessageWriter = logWriter;
        mDateFormat = dateFormat;
    }

    public LogOutput(LogMessageWriter logWriter)
    {
        // SimpleDateFormat is not thread-safe, so each output gets its own clone of the shared
        // pattern, and only log uses it, under this instance's lock.
        this(logWriter, (DateFormat) DEFAULT_DATE_FORMAT.clone());
    }

    public void log(LogLevel logLevel, String module, String message)
    {
        log(logLevel, module, message, null);
    }

    public void log(LogLevel logLevel, String module, String message, String stackTrace)
    {
        assert logLevel != null;
        assert module != null;
        assert !module.isEmpty();
        assert message != null;

        // This lock serialises formatting and writing, so concurrent entries reach the writer one
        // at a time and setLogMessageWriter cannot swap the writer mid-entry.
        synchronized (this)
        {
            // Any Throwable from formatting or writing is caught here so that logging never throws
            // into the caller; that entry is lost.
            try
            {
                String timeStamp = mDateFormat.format(Calendar.getInstance().getTime());
                mLogMessageWriter.write(timeStamp, logLevel, module, message, stackTrace);
            }
            catch (Throwable t)
            {
                // Something has gone seriously wrong. Report to stderr.
                t.printStackTrace();
            }
        }
    }

    public LogMessageWriter getLogMessageWriter()
    {
        synchronized (this)
        {
            return mLogMessageWriter;
        }
    }

    public void setLogMessageWriter(LogMessageWriter logMessageWriter)
    {
        synchronized (this)
        {
            mLogMessageWriter = logMessageWriter;
        }
    }

    public List<Log> getLogs()
    {
        synchronized (mLogs)
        {
            return new ArrayList<>(mLogs);
        }
    }

    void addLog(Log log)
    {
        assert log != null;
        assert log.getOutput() == this;

        // Only the Log that finds the list empty makes the output active; a second Log added to
        // the same output triggers no notification.
        boolean becameActive = false;

        synchronized (mLogs)
        {
            assert !mLogs.contains(log);
            becameActive = mLogs.isEmpty();
            mLogs.add(log);
        }

        // Registration and listener calls happen after the mLogs lock is released, so the two
        // locks are never held together here.
        if (becameActive)
        {
            synchronized (ACTIVE_LOG_OUTPUTS)
            {
                assert !ACTIVE_LOG_OUTPUTS.contains(this);
                ACTIVE_LOG_OUTPUTS.add(this);
            }

            synchronized (ACTIVE_LOG_OUTPUT_LISTENERS)
            {
                for (ActiveLogOutputsListener listener : ACTIVE_LOG_OUTPUT_LISTENERS)
                    listener.logOutputBecameActive(this);
            }
        }
    }

    public void flush()
    {
        mLogMessageWriter.flush();
    }

 // Attributes

    private LogMessageWriter mLogMessageWriter;
    private final DateFormat mDateFormat;
    /**
     * Nothing removes Logs from this list, so once active an output stays in ACTIVE_LOG_OUTPUTS.
     */
    private final List<Log> mLogs = new ArrayList<>();

 // Statics

    private static final DateFormat DEFAULT_DATE_FORMAT =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * This must stay below DEFAULT_DATE_FORMAT: static fields initialise in order, and the
     * constructor clones that format.
     */
    public static final LogOutput SYSTEM_LOG_OUTPUT =
        new LogOutput(LogMessageWriter.SYSTEM_LOG_WRITER);

    private static final List<LogOutput> ACTIVE_LOG_OUTPUTS = new ArrayList<>();

    private static final List<ActiveLogOutputsListener> ACTIVE_LOG_OUTPUT_LISTENERS =
        new ArrayList<>(1);
}
