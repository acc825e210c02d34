/*
 * Configures chunked native memory stores with an allocator and chunk sizing, creates them, and
 * restores or skips their serialized form. That form is a 64-bit length followed by exactly that
 * many raw bytes, as written by ChunkedNativeMemoryStreamableDataStore.serialize. deserialize
 * replays those bytes through a fresh store's output stream, so the chunking follows the current
 * settings.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.io.FileUtilities;
import com.drarovan.base.platform.NativeMemoryAllocator;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Streamable data store factory that creates data stores that consists of a number of memory chunks that are allocated
 * via the given memory allocator. Starts with the given initial capacity and grows the chunk size by the given
 * percentage per allocation, never exceeding the given maximum chunk size.
 */
public class ChunkedNativeMemoryStreamableDataStoreProvider implements StreamableDataStoreProvider
{
    public ChunkedNativeMemoryStreamableDataStoreProvider (final NativeMemoryAllocator memoryAllocator,
        final int initialCapacity,
        final int increasePercentage,
        final int maxChunkSize)
    {
        mMemoryAllocator = memoryAllocator;
        mInitialCapacity = initialCapacity;
        mIncreasePercentage = increasePercentage;
        mMaxChunkSize = maxChunkSize;
    }

    public ChunkedNativeMemoryStreamableDataStoreProvider (final String name, final int initialCapacity,
        final int increasePercentage,
        final int maxChunkSize)
    {
        // Builds a fresh NativeMemoryAllocator from the name instead of sharing one.
        this (new NativeMemoryAllocator (name), initialCapacity, increasePercentage, maxChunkSize);
    }

    @Override
    public StreamableDataStore createStreamableDataStore ()
    {
        return new ChunkedNativeMemoryStreamableDataStore (this);
    }

    @Override
    public StreamableDataStore deserialize (final InputStream inputStream, final byte[] buffer) throws IOException
    {
        final long dataLength = BinaryIOUtilities.readInt64 (inputStream);
        final ChunkedNativeMemoryStreamableDataStore dataStore = new ChunkedNativeMemoryStreamableDataStore (this);

        final OutputStream outputStream = dataStore.createOutputStream ();
        try
        {
            for (long dataReadSoFar = 0; dataReadSoFar < dataLength;)
            {
                final long dataRemaining = dataLength - dataReadSoFar;
                // Never reads past the stored length, so data after this entry stays in the input;
                // with length 10000 and a 4096 buffer the reads ask for 4096, 4096, then 1808.
                final int lengthToRead = (int)Math.min (dataRemaining, buffer.length);
                final int bytesRead = inputStream.read (buffer, 0, lengthToRead);
                // A stream ending before the declared length is an error rather than a shorter
                // store.
                if (bytesRead == -1)
                    throw new EOFException ();

                outputStream.write (buffer, 0, bytesRead);
                dataReadSoFar += bytesRead;
            }
        }
        finally
        {
            outputStream.close ();
        }

        return dataStore;
    }

    @Override
    public void skip (final InputStream input, final byte[] buffer) throws IOException
    {
        final long dataLength = BinaryIOUtilities.readInt64 (input);
        // Consumes the same layout without creating a store.
        FileUtilities.skipBytes (input, dataLength);
    }

    final NativeMemoryAllocator mMemoryAllocator;
    /**
     * Read by the output stream: the starting block size, the percent growth per block, and the
     * upper bound on block size.
     */
    final int mInitialCapacity;
    final int mIncreasePercentage;
    final int mMaxChunkSize;
}
