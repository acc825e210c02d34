/*
 * Holds an immutable compiler-style error: a message plus the file, row and column it refers to.
 * The one-argument constructor fills in an empty file name and row and column 0, so 0 marks an
 * error with no known position.
 */
package com.drarovan.base.code;

public class CodeError {

    private final String mMessage;
    private final int mRow;
    private final int mColumn;
    private final String mFile;

    public CodeError(String message) {
        this("", 0, 0, message);
    }

    public CodeError(String file, int row, int column, String message) {
        mFile = file;
        mRow = row;
        mColumn = column;
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }

    public int getRow() {
        return mRow;
    }

    public int getColumn() {
        return mColumn;
    }

    public String getFile() {
        return mFile;
    }

    @Override
    public String toString() {
        // Prints the message first, then row, column and file, with message and file in single
        // quotes.
        return "CodeError{" +
                "mMessage='" + mMessage + '\'' +
                ", mRow=" + mRow +
                ", mColumn=" + mColumn +
                ", mFile='" + mFile + '\'' +
                '}';
    }
    
}
