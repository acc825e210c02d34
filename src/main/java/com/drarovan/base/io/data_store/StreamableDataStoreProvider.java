package com.drarovan.base.io.data_store;

import java.io.IOException;
import java.io.InputStream;

/**
 * Implementations of this interface provide the functionality of acting as a factory of streamable data stores.
 *
 * Streamable data stores provide a way to store and load data
 * without the need to keep all stored data in memory at any given time.
 * The data can be streamed out and serialized to another stream.
 * The implementations of this interface can differ significantly regarding how they store the data.
 * They might store it in memory, use a memory block, use the disk or do anything
 * else they desire to store the data.
 */
public interface StreamableDataStoreProvider
{
    /**
     * Creates a new streamable data store instance.
     */
    StreamableDataStore createStreamableDataStore () throws IOException;

    /**
     * Creates a new streamable data store and deserializes the data from the given input stream.
     */
    StreamableDataStore deserialize (final InputStream dataInputStream, final byte[] buffer) throws IOException;

    /**
     * Skips the data encoded in the given input stream.
     */
    void skip (final InputStream input, final byte[] buffer) throws IOException;
}
