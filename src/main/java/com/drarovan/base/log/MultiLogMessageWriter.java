/*
 * Sends each log entry and each flush to two writers, first writer1 and then writer2. Neither call
 * is guarded, so an exception from the first writer means the second is skipped.
 */
package com.drarovan.base.log;

public class MultiLogMessageWriter implements LogMessageWriter
{
    public MultiLogMessageWriter(LogMessageWriter writer1, LogMessageWriter writer2)
    {
        assert writer1 != null;
        assert writer2 != null;
        mWriter1 = writer1;
        mWriter2 = writer2;
    }

    @Override
    public void write(String timestamp, LogLevel logLevel, String module, String message,
        String stackTrace)
    {
        // Both writers receive identical arguments, including the same timestamp string.
        mWriter1.write(timestamp, logLevel, module, message, stackTrace);
        mWriter2.write(timestamp, logLevel, module, message, stackTrace);
    }

    @Override
    public void flush()
    {
        mWriter1.flush();
        mWriter2.flush();
    }

    private final LogMessageWriter mWriter1;
    private final LogMessageWriter mWriter2;
}
