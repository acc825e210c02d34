/*
 * Creates heap byte-array data stores and reads or skips their serialized form, which is whatever
 * BinaryIOUtilities writes for a byte array.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.io.BinaryIOUtilities;

import java.io.IOException;
import java.io.InputStream;

/**
 * Provider for ByteArrayStreamableDataStore
 */
public class ByteArrayStreamableDataStoreProvider implements StreamableDataStoreProvider
{
    @Override
    public ByteArrayStreamableDataStore createStreamableDataStore ()
    {
        return new ByteArrayStreamableDataStore ();
    }

    @Override
    public StreamableDataStore deserialize (final InputStream inputStream, final byte[] buffer) throws IOException
    {
        // Reads the same layout that ByteArrayStreamableDataStore.serialize writes with
        // writeByteArray, so the two must stay in step.
        final byte[] byteArray = BinaryIOUtilities.readByteArray (inputStream);
        return new ByteArrayStreamableDataStore (byteArray);
    }

    @Override
    public void skip (final InputStream input, final byte[] buffer) throws IOException
    {
        BinaryIOUtilities.skipByteArray (input);
    }
}
