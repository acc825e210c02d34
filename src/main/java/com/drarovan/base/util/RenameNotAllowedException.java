/*
 * Checked exception whose message gives the reason a rename is refused.
 */
package com.drarovan.base.util;

public class RenameNotAllowedException extends Exception {
    public RenameNotAllowedException(final String message) {
        super(message);
    }
}
