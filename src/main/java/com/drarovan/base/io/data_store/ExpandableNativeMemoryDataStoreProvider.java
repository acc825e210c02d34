/*
 * Holds the allocator, first block size and expansion factor used by
 * ExpandableNativeMemoryStreamableDataStore, creates such stores, and reads or skips their
 * serialized form. That form is a 64-bit length then exactly that many bytes. deserialize writes
 * them into a new store's output stream, so the restored block starts at the initial size and
 * expands as needed.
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
 * Streamable data store factory that creates data stores that store the data in a native memory block allocated via
 * the given allocator. The data block expands, as data is written to it.
 */
public class ExpandableNativeMemoryDataStoreProvider implements StreamableDataStoreProvider
{
    public ExpandableNativeMemoryDataStoreProvider (final NativeMemoryAllocator allocator, final int initialSize,
        final double expansionFactor)
    {
        mAllocator = allocator;
        mInitialSize = initialSize;
        mExpansionFactor = expansionFactor;
    }

    @Override
    public StreamableDataStore createStreamableDataStore () throws IOException
    {
        return new ExpandableNativeMemoryStreamableDataStore (this);
    }

    @Override
    public StreamableDataStore deserialize (final InputStream inputStream, final byte[] buffer) throws IOException
    {
        final long dataLength = BinaryIOUtilities.readInt64 (inputStream);
        final ExpandableNativeMemoryStreamableDataStore dataStore = new ExpandableNativeMemoryStreamableDataStore (
            this);

        final OutputStream outputStream = dataStore.createOutputStream ();
        try
        {
            for (long dataReadSoFar = 0; dataReadSoFar < dataLength;)
            {
                final long dataRemaining = dataLength - dataReadSoFar;
                // Limits each read to the buffer and to what the entry still holds; a length of 0
                // skips the loop and yields an empty store that still has its initial block.
                final int lengthToRead = (int)Math.min (dataRemaining, buffer.length);
                final int bytesRead = inputStream.read (buffer, 0, lengthToRead);
                // Premature end of input throws instead of returning a truncated store.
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
        // Reads the length prefix, then passes over that many bytes without creating a store.
        FileUtilities.skipBytes (input, dataLength);
    }

    final NativeMemoryAllocator mAllocator;
    final int mInitialSize;
    final double mExpansionFactor;

}
