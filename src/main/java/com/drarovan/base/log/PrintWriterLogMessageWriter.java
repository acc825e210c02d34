/*
 * Formats each entry as a text line on a PrintWriter and flushes after every entry. create opens a
 * UTF-8 file writer after making any missing parent directories.
 */
package com.drarovan.base.log;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;

public class PrintWriterLogMessageWriter implements LogMessageWriter
{
    public static PrintWriterLogMessageWriter create(File file) throws IOException
    {
        File parent = file.getParentFile();

        // A bare name such as "app.log" has no parent, so nothing is created; if mkdirs fails, the
        // PrintWriter constructor throws FileNotFoundException.
        if (parent != null)
            parent.mkdirs();

        return new PrintWriterLogMessageWriter(new PrintWriter(file, "UTF-8"));
    }

    public PrintWriterLogMessageWriter(PrintWriter writer)
    {
        mWriter = writer;
    }

    @Override
    public void write(String timestamp, LogLevel logLevel, String module, String message,
        String stackTrace)
    {
        // With timestamp T, module "net", level INFO and message "started", the line reads "[T net
        // info] started".
        mWriter.write('[');
        mWriter.write(timestamp);
        mWriter.write(' ');
        mWriter.write(module);
        mWriter.write(' ');
        mWriter.write(logLevel.toString());
        mWriter.write("] ");
        mWriter.write(message);

        if (stackTrace != null)
        {
            // The trace starts on a new tab-indented line after a colon; its own later lines are
            // written unchanged.
            mWriter.write(":\n\t");
            mWriter.write(stackTrace);
        }

        mWriter.write('\n');

        // Flushing per entry makes output visible at once, at the cost of one flush per line.
        mWriter.flush();
    }

    @Override
    public void flush()
    {
        mWriter.flush();
    }

    private final PrintWriter mWriter;
}
