/*
 * Keeps data in one native memory block owned by an ExpandableNativeMemoryOutputStream, which
 * grows it as bytes are written. Everything else goes through that stream: the length is its total
 * bytes written, and readers cover the block from offset 0 up to that count. So createOutputStream
 * must be called before any other method except dispose.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.io.BinaryIOUtilities;
import com.drarovan.base.platform.ExpandableNativeMemoryOutputStream;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.projects.BasePlatformProject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteOrder;

/**
 * Stores data in a native memory block. The data block expands, as data is written to it.
 */
public class ExpandableNativeMemoryStreamableDataStore implements StreamableDataStore
{
    public ExpandableNativeMemoryStreamableDataStore (final ExpandableNativeMemoryDataStoreProvider provider)
    {
        mProvider = provider;
    }

    @Override
    public OutputStream createOutputStream () throws IOException
    {
        assert BasePlatformProject.nick (mOutputStream == null);

        // The first block comes from the provider's allocator at its initial size; the expansion
        // factor and native byte order are passed on for later growth.
        final NativeMemoryBlock initialMemoryBlock = mProvider.mAllocator.allocate (mProvider.mInitialSize);
        initialMemoryBlock.markAsMultiThread ();

        mOutputStream = new ExpandableNativeMemoryOutputStream (
            mProvider.mAllocator,
            initialMemoryBlock,
            mProvider.mExpansionFactor,
            ByteOrder.nativeOrder ());

        return mOutputStream;
    }

    @Override
    public long getStoredDataLength ()
    {
        return mOutputStream.getTotalBytesWritten ();
    }

    @Override
    public InputStream createInputStream () throws IOException
    {
        // Bounds the reader to the written bytes, not the block's full capacity.
        return mOutputStream.getMemoryBlock ().createInputStream (0, mOutputStream.getTotalBytesWritten ());
    }

    public NativeMemoryBlock getMemoryBlock ()
    {
        // Asks the stream each time rather than caching, so the caller gets whatever block the
        // stream currently holds.
        return mOutputStream.getMemoryBlock ();
    }

    @Override
    public void serialize (final OutputStream outputStream, final byte[] buffer) throws IOException
    {
        // Length prefix first, matching the provider's deserialize.
        BinaryIOUtilities.writeInt64 (outputStream, getStoredDataLength ());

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
        if (mOutputStream != null)
            mOutputStream.getMemoryBlock ().dispose ();
    }

    private final ExpandableNativeMemoryDataStoreProvider mProvider;
    private ExpandableNativeMemoryOutputStream mOutputStream;
}
