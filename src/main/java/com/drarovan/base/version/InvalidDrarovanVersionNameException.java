/*
 * Parse failures surface as this checked exception; compareVersions catches it and falls back to
 * plain string ordering.
 */
package com.drarovan.base.version;

/**
 * Checked exception thrown by DrarovanVersionName.parse; each constructor passes its arguments
 * straight to Exception.
 */
public class InvalidDrarovanVersionNameException extends Exception {
    public InvalidDrarovanVersionNameException() {
        super();
    }

    /**
     * With writableStackTrace false no stack trace is recorded, and with enableSuppression false
     * addSuppressed ignores any exception added.
     */
    public InvalidDrarovanVersionNameException (final String message, final Throwable cause, final boolean enableSuppression, final boolean writableStackTrace) {
        super(message, cause, enableSuppression, writableStackTrace);
    }

    public InvalidDrarovanVersionNameException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public InvalidDrarovanVersionNameException(final String message) {
        super(message);
    }

    public InvalidDrarovanVersionNameException(final Throwable cause) {
        super(cause);
    }
}
