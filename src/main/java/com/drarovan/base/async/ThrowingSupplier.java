/*
 * A lambda-friendly producer of a T value whose run may throw the checked exception E.
 */
package com.drarovan.base.async;

@FunctionalInterface
public interface ThrowingSupplier<T, E extends Exception> {
    T run() throws E;
}
