/*
 * Sends each log entry to one of two writers based on its level: entries whose level reports
 * isError go to the error writer, and all others go to the normal writer. flush flushes both
 * writers, the normal one first.
 */
package com.drarovan.base.log;

public class ErrorSplittingLogMessageWriter implements LogMessageWriter {
    private final LogMessageWriter mLogOutput;
    private final LogMessageWriter mErrorLogOutput;

    public ErrorSplittingLogMessageWriter(LogMessageWriter logOutput, LogMessageWriter errorLogOutput) {
        mLogOutput = logOutput;
        mErrorLogOutput = errorLogOutput;
    }

    @Override
    public void write(String timestamp, LogLevel logLevel, String module, String message, String stackTrace) {
        if (logLevel.isError()) {
            mErrorLogOutput.write(timestamp, logLevel, module, message, stackTrace);
        }
        else {
            mLogOutput.write(timestamp, logLevel, module, message, stackTrace);
        }
    }

    @Override
    public void flush() {
        mLogOutput.flush();
        mErrorLogOutput.flush();
    }
}
