/*
 * Holds data as a list of native memory blocks, filled in order by
 * ChunkedNativeMemoryStreamableDataStoreOutputStream, which also keeps mDataLength current as it
 * writes. Readers from createInputStream walk the same list, and serialize copies one such reader
 * into the target after a 64-bit length. The provider supplies the allocator and the chunk sizing.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.projects.BasePlatformProject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * A streamable data store that stores the data in chunks of native memory.
 */
class ChunkedNativeMemoryStreamableDataStore implements StreamableDataStore
{
    ChunkedNativeMemoryStreamableDataStore (final ChunkedNativeMemoryStreamableDataStoreProvider provider)
    {
        mProvider = provider;
    }

    @Override
    public OutputStream createOutputStream () throws IOException
    {
        return new ChunkedNativeMemoryStreamableDataStoreOutputStream (this);
    }

    @Override
    public long getStoredDataLength ()
    {
        return mDataLength;
    }

    @Override
    public InputStream createInputStream () throws IOException
    {
        return new ChunkedNativeMemoryStreamableDataStoreInputStream (this);
    }

    @Override
    public void serialize (final OutputStream outputStream, final byte[] buffer) throws IOException
    {
        // The length prefix tells the provider's deserialize how many raw bytes follow.
        BinaryIOUtilities.writeInt64 (outputStream, mDataLength);

        final InputStream inputStream = createInputStream ();

        for (;;)
        {
            final int bytesRead = inputStream.read (buffer);
            assert BasePlatformProject.nick (bytesRead > 0 && bytesRead <= buffer.length || bytesRead == -1);
            if (bytesRead == -1)
                break;

            outputStream.write (buffer, 0, bytesRead);
        }
    }

    @Override
    public void dispose ()
    {
        for (final NativeMemoryBlock memoryBlock: mMemoryBlocks)
            memoryBlock.dispose ();

        mMemoryBlocks.clear ();
    }

    /**
     * Blocks in write order; each block but the last is full, because the writer allocates a new
     * one only when the current one has no room left. dispose frees and empties the list.
     */
    final ArrayList<NativeMemoryBlock> mMemoryBlocks = new ArrayList<> (3);

    final ChunkedNativeMemoryStreamableDataStoreProvider mProvider;

    /**
     * Count of bytes written so far, raised by every write of the output stream.
     */
    long mDataLength;
}
