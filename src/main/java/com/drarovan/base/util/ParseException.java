/*
 * Checked exception for parse failures that records the offset where parsing failed, next to a
 * message and an optional cause; callers read it back with getOffset().
 */
package com.drarovan.base.util;

public class ParseException extends Exception {

    private static final long serialVersionUID = -7442027189854167973L;

    private final int mOffset;

    public ParseException(final int offset, final String message) {
        super(message);
        mOffset = offset;
    }

    public ParseException(final int offset, final Throwable cause) {
        // With no explicit message, the message is derived from the cause.
        super(ExceptionUtilities.getExceptionMessageOrClass(cause), cause);
        mOffset = offset;
    }

    public ParseException(final int offset, final String message, final Throwable cause) {
        super(message, cause);
        mOffset = offset;
    }

    public int getOffset() {
        return mOffset;
    }

}
