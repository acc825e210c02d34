/*
 * Appends bytes to a chunked native memory store, allocating a block only when the current one is
 * full and sizing each new block by the provider's growth rules. Every write adds to the store's
 * mDataLength at once, so no flush or close is needed for the data to be visible, and both are
 * no-ops.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.io.AbstractOutputStream;
import com.drarovan.base.platform.NativeMemoryAllocator;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.platform.NativeMemoryOutputStream;
import com.drarovan.projects.BasePlatformProject;

import java.io.IOException;

class ChunkedNativeMemoryStreamableDataStoreOutputStream extends AbstractOutputStream
{
    public ChunkedNativeMemoryStreamableDataStoreOutputStream (final ChunkedNativeMemoryStreamableDataStore dataStore)
    {
        mDataStore = dataStore;
        mMemoryAllocator = dataStore.mProvider.mMemoryAllocator;
        mNextMemoryBlockSize = dataStore.mProvider.mInitialCapacity;
    }

    @Override
    public void write (final int b) throws IOException
    {
        assert BasePlatformProject.nick (b >= 0 && b <= 255);

        final NativeMemoryOutputStream output = getCurrentOutputStream ();
        assert BasePlatformProject.nick (output.getRemainingBytes () > 0);

        output.write (b);
        ++mDataStore.mDataLength;
    }

    @Override
    public void write (final byte[] b, final int off, final int len) throws IOException
    {
        int totalWritten = 0;
        int totalLeftToWrite = len;

        while (totalLeftToWrite > 0)
        {
            final NativeMemoryOutputStream output = getCurrentOutputStream ();
            final long remaining = output.getRemainingBytes ();
            assert BasePlatformProject.nick (remaining > 0);

            // Takes at most what the current block still holds; writing 5000 bytes into a block
            // with 1000 free puts 1000 there and the rest into new blocks.
            final int amountToWrite = (int)Math.min (totalLeftToWrite, remaining);
            output.write (b, off + totalWritten, amountToWrite);

            totalWritten += amountToWrite;
            totalLeftToWrite -= amountToWrite;
        }

        assert BasePlatformProject.nick (totalWritten == len);

        mDataStore.mDataLength += len;
    }

    @Override
    public void write (final byte[] b) throws IOException
    {
        write (b, 0, b.length);
    }

    @Override
    public void flush () throws IOException
    {
    }

    @Override
    public void close () throws IOException
    {
    }

    private NativeMemoryOutputStream getCurrentOutputStream ()
    {
        // Allocation is lazy, so a store that receives no bytes owns no blocks.
        if (mCurrentOutputStream == null || mCurrentOutputStream.getRemainingBytes () == 0)
        {
            final NativeMemoryBlock memoryBlock = mMemoryAllocator.allocate (mNextMemoryBlockSize);
            mDataStore.mMemoryBlocks.add (memoryBlock);

            mCurrentOutputStream = memoryBlock.createOutputStream ();

            // Grows the next size by the percentage and caps it: with 1000 initial, 50 percent and
            // a 4000 maximum the blocks are 1000, 1500, 2250, 3375, then 4000 for all later ones.
            mNextMemoryBlockSize = Math.min (
                mNextMemoryBlockSize * (100 + mDataStore.mProvider.mIncreasePercentage) / 100,
                mDataStore.mProvider.mMaxChunkSize);
        }

        return mCurrentOutputStream;
    }

    private final ChunkedNativeMemoryStreamableDataStore mDataStore;
    private final NativeMemoryAllocator mMemoryAllocator;

    private NativeMemoryOutputStream mCurrentOutputStream;
    /**
     * Size for the next allocation, starting at the provider's initial capacity.
     */
    private int mNextMemoryBlockSize;
}
