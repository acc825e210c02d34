package com.drarovan.base.io;

import java.io.PrintWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;

/**
 * PrintWriter with side diverters.
 * All data written to this writer is forwarded to the print writers passed to the constructor of this writer.
 * Write, flush and close operations are performed on the main writer and on all side writers.
 */
public class MultiPrintWriter extends PrintWriter {

    /**
     * Reuses an existing PrintWriter rather than wrapping it again. Other writers get a new
     * PrintWriter without auto flush.
     */
    private static PrintWriter printWriterForWriter(Writer writer) {
        if (writer instanceof PrintWriter) {
            return (PrintWriter) writer;
        }
        return new PrintWriter(writer);
    }

    /**
     * Create a print writer. Uses the first of the given writers as a main
     * writer and all the other ones as side-diverts.
     * @param autoFlush whether or not the main writer flushes automatically
     * @param writers enumeration of writers that receive the data
     */
    public MultiPrintWriter(final boolean autoFlush, final Writer... writers) {
        // The first writer is the main one and is required, so an empty array fails here with an
        // index error.
        super(writers[0], autoFlush);
        mWriters = new ArrayList<>(writers.length - 1);
        for (int i = 1; i < writers.length; i++) {
            final Writer writer = writers[i];
            mWriters.add(printWriterForWriter(writer));
        }
    }

    /**
     * Defaults to auto flush on the main writer.
     */
    public MultiPrintWriter(final Writer... writers) {
        this(true, writers);
    }

    @Override
    public void write(final int c) {
        super.write(c);
        for (final PrintWriter writer : mWriters) {
            writer.write(c);
        }
    }

    @Override
    public void write(final char[] buf, final int off, final int len) {
        super.write(buf, off, len);
        for (final PrintWriter writer : mWriters) {
            writer.write(buf, off, len);
        }
    }

    @Override
    public void write(final String s, final int off, final int len) {
        super.write(s, off, len);
        for (final PrintWriter writer : mWriters) {
            writer.write(s, off, len);
        }
    }

    @Override
    public void println() {
        super.println();
        for (final PrintWriter writer : mWriters) {
            writer.println();
        }
    }

    @Override
    public void flush() {
        super.flush();
        for (final PrintWriter writer : mWriters) {
            writer.flush();
        }
    }

    @Override
    public void close() {
        // PrintWriter records errors on close instead of throwing, so every side writer is closed
        // even if the main one fails.
        super.close();
        for (final PrintWriter writer : mWriters) {
            writer.close();
        }
    }

    private final List<PrintWriter> mWriters;
}
