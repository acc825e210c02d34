package com.drarovan.base.search.index;

/**
 * An exception that indicates that the metadata cannot be read at this moment.
 *
 */
public class CannotReadMetadataNowException extends Exception
{
    /**
     * Checked exception, so callers must catch or declare it.
     */
    public CannotReadMetadataNowException()
    {
        // Intentionally left empty.
    }

    /**
     * Allows turning off suppression and writable stack traces, as Throwable's protected
     * constructor permits.
     */
    public CannotReadMetadataNowException(final String message, final Throwable cause,
        boolean enableSuppression, boolean writableStackTrace)
    {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public CannotReadMetadataNowException(String message, Throwable cause)
    {
        super(message, cause);
    }

    public CannotReadMetadataNowException(String message)
    {
        super(message);
    }

    public CannotReadMetadataNowException(Throwable cause)
    {
        super(cause);
    }
}
