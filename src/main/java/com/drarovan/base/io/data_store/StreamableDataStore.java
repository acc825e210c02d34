package com.drarovan.base.io.data_store;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Provides a way to store and retrieve data.
 *
 * The data can be streamed out and serialized to another stream. The implementations of this interface can differ
 * significantly regarding how they store the data. For example some implementations might store the data in a temporary
 * disk file, while other might store it in memory.
 */
public interface StreamableDataStore
{
    /**
     * Creates a new output stream used to store data in this data store. Can only be called once.
     */
    OutputStream createOutputStream () throws IOException;

    /**
     * Returns the length of the stored data.
     */
    long getStoredDataLength ();

    /**
     * Creates a new input stream used to read the stored data.
     */
    InputStream createInputStream () throws IOException;

    /**
     * Saves this data store to the given output stream
     */
    void serialize (final OutputStream outputStream, final byte[] buffer) throws IOException;

    /**
     * Disposes the data store releasing any resources.
     * The data store might be unusable after calling this method except if the implementation explicitly allows
     * it.
     * <p>
     * For example disposing a data store might release any external resources like a temporary file or allocated memory.
     * </p>
     */
    void dispose ();
}
