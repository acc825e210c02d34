/*
 * Redeclares close with no checked exception, so try-with-resources callers need not catch
 * Exception.
 */
package com.drarovan.base.util;

public interface AutoCloseableNoException extends AutoCloseable
{
    public abstract void close();
}
