/*
 * IOException subtype with no state beyond IOException's own. Its four constructors pass message
 * and cause straight to the matching IOException constructors, so callers can catch it apart from
 * other I/O failures.
 */
package com.drarovan.base.vfs;

import java.io.IOException;

public class UserCanceledException extends IOException {

    private static final long serialVersionUID = -804432878282851956L;

    public UserCanceledException() {
    }

    public UserCanceledException(String message, Throwable cause) {
        super(message, cause);
    }

    public UserCanceledException(String message) {
        super(message);
    }

    public UserCanceledException(Throwable cause) {
        super(cause);
    }
}
