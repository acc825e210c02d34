/*
 * A lambda-friendly action with no result whose run may throw the checked exception E.
 */
package com.drarovan.base.async;

@FunctionalInterface
public interface ThrowingRunnable<E extends Exception> {
    void run() throws E;
}
