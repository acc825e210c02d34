/*
 * IOException subclass whose three constructors pass a message, a cause, or both straight to
 * IOException.
 */
package com.drarovan.base.vfs;

import java.io.IOException;

public class CannotResolveVFSFileException extends IOException {
    public CannotResolveVFSFileException(final String message, final Throwable cause) {
        super(message, cause);
    }

    public CannotResolveVFSFileException(final String message) {
        super(message);
    }

    public CannotResolveVFSFileException(final Throwable cause) {
        super(cause);
    }

    private static final long serialVersionUID = 157390977931339480L;
}
