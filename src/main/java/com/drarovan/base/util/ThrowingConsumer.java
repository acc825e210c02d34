/*
 * Lets a lambda that throws checked exceptions serve as a Consumer: accept calls acceptImpl and
 * passes any Throwable to ExceptionUtilities.sneakyThrow.
 */
package com.drarovan.base.util;

import java.util.function.Consumer;

@FunctionalInterface
public interface ThrowingConsumer<T> extends Consumer<T> {
    void acceptImpl(T a) throws Throwable;

    @Override
    default void accept(T t) {
        try {
            acceptImpl(t);
        } catch (Throwable e) {
            ExceptionUtilities.sneakyThrow(e);
        }
    }
}
