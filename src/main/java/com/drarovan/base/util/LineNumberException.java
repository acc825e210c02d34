/*
 * IOException that wraps another exception together with the line and column where it arose, and
 * reports them after the cause's own message.
 */
package com.drarovan.base.util;

import java.io.IOException;

public class LineNumberException extends IOException {
    private final int mLine;
    private final int mColumn;


    public LineNumberException(Exception cause, int line, int column) {
        super(cause);
        mLine = line;
        mColumn = column;
    }


    public LineNumberException(Exception cause, int line) {
        super(cause);
        mLine = line;
        mColumn = 0;
    }


    @Override
    public String getLocalizedMessage() {
        String className = getCause().getClass().getSimpleName();
        String message = getCause().getLocalizedMessage();

        return message + " (" + mLine + ":" + mColumn + ")\n[" + className + "]";
    }
}
