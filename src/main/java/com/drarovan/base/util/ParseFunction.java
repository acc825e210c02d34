/*
 * Turns a string into a T, reporting any failure as a checked Exception.
 */
package com.drarovan.base.util;

public interface ParseFunction<T> {
    T parse(final String data) throws Exception;
}
