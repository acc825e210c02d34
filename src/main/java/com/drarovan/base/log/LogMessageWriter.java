/*
 * Declares the sink that receives already formatted log entries, plus two shared writers: one
 * wraps a System.out writer and a System.err writer in an ErrorSplittingLogMessageWriter, and one
 * discards everything.
 */
package com.drarovan.base.log;

import java.io.PrintWriter;

public interface LogMessageWriter
{
    public static final LogMessageWriter SYSTEM_LOG_WRITER = new ErrorSplittingLogMessageWriter(
        new PrintWriterLogMessageWriter(new PrintWriter(System.out)),
        new PrintWriterLogMessageWriter(new PrintWriter(System.err)));

    public static final LogMessageWriter NONE = new LogMessageWriter()
    {
        @Override
        public void write(String timestamp, LogLevel logLevel, String module, String message,
            String stackTrace)
        {
        }

        @Override
        public void flush()
        {
        }
    };

    /**
     * stackTrace may be null, as LogOutput passes null from its three-argument log.
     */
    public void write(String timestamp, LogLevel logLevel, String module, String message,
        String stackTrace);

    public void flush();
}
