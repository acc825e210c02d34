/*
 * Reads a chunked native memory store's bytes in sequence, stepping from one memory block to the
 * next as each runs dry. The total length is fixed at construction, so bytes written to the store
 * afterwards are not seen; mAmountRead counts consumed bytes against that total, and every read or
 * skip stops there. getCurrentInputStream is the single place where the block index advances and a
 * new block stream is opened.
 */
package com.drarovan.base.io.data_store;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.platform.NativeMemoryInputStream;
import com.drarovan.projects.BasePlatformProject;

import java.io.IOException;
import java.io.InputStream;

class ChunkedNativeMemoryStreamableDataStoreInputStream extends InputStream
{
    public ChunkedNativeMemoryStreamableDataStoreInputStream (final ChunkedNativeMemoryStreamableDataStore dataStore)
    {
        mDataStore = dataStore;
        mDataLength = dataStore.mDataLength;
    }

    @Override
    public int read () throws IOException
    {
        if (mAmountRead == mDataLength)
            return -1;

        final NativeMemoryInputStream input = getCurrentInputStream ();

        final int result = input.read ();
        assert BasePlatformProject.nick (result >= 0 && result <= 255);

        ++mAmountRead;

        return result;
    }

    @Override
    public int read (final byte[] b, final int off, final int len) throws IOException
    {
        if (mAmountRead == mDataLength)
            return -1;

        int totalAmountRead = 0;
        // Caps the request at what is left, so with 10 bytes left and len 4096 only 10 are read.
        // The loop then always delivers this full amount, returning a short count only at the end
        // of the data.
        int totalAmountLeftToRead = (int)Math.min (len, mDataLength - mAmountRead);
        assert BasePlatformProject.nick (totalAmountLeftToRead >= 0);

        while (totalAmountLeftToRead > 0)
        {
            final NativeMemoryInputStream input = getCurrentInputStream ();

            // Never asks one block for more than it holds, so a read spanning blocks is split:
            // with 100 bytes left in the block and 300 wanted, 100 come now and 200 from the next
            // block.
            final int amountToRead = (int)Math.min (totalAmountLeftToRead, input.getRemainingBytes ());
            final int amountRead = input.read (b, off + totalAmountRead, amountToRead);

            totalAmountRead += amountRead;
            totalAmountLeftToRead -= amountRead;
        }

        assert BasePlatformProject.nick (totalAmountLeftToRead == 0);

        mAmountRead += totalAmountRead;

        return totalAmountRead;
    }

    @Override
    public long skip (final long n) throws IOException
    {
        long totalAmountSkipped = 0;
        long totalAmountLeftToSkip = Math.min (n, mDataLength - mAmountRead);

        while (totalAmountLeftToSkip > 0)
        {
            final NativeMemoryInputStream input = getCurrentInputStream ();

            final long amountToSkip = Math.min (totalAmountLeftToSkip, input.getRemainingBytes ());
            final long amountSkipped = input.skip (amountToSkip);

            // A block that skips nothing ends the loop, so a stalled skip cannot spin forever.
            if (amountSkipped == 0)
                break;

            totalAmountSkipped += amountSkipped;
            totalAmountLeftToSkip -= amountSkipped;
        }

        mAmountRead += totalAmountSkipped;

        return totalAmountSkipped;
    }

    @Override
    public int available () throws IOException
    {
        assert BasePlatformProject.nick (mAmountRead <= mDataLength);
        // Clamps to Integer.MAX_VALUE because the remaining length is a long.
        return (int)Math.min (0x7fffffff, mDataLength - mAmountRead);
    }

    /**
     * Returns the input stream to read from, moving on to the next memory block once the current one is exhausted.
     */
    private NativeMemoryInputStream getCurrentInputStream () throws IOException
    {
        assert BasePlatformProject.nick (mAmountRead < mDataLength);
        // Being inside an assert, this call and its ownership transfer run only when assertions
        // are enabled.
        assert checkTransferMemoryOwnershipToCurrentThread ();

        if (mCurrentByteInputStream == null || mCurrentByteInputStream.getRemainingBytes () == 0)
        {

            // The index starts at -1, so the first call opens block 0; each later call moves on
            // only once the current block has no bytes left.
            ++mCurrentMemoryBlockIndex;

            final NativeMemoryBlock memoryBlock = mDataStore.mMemoryBlocks.get (mCurrentMemoryBlockIndex);
            mCurrentByteInputStream = memoryBlock.createInputStream ();
        }

        assert BasePlatformProject.nick (mCurrentByteInputStream != null);
        assert BasePlatformProject.nick (mCurrentByteInputStream.getRemainingBytes () > 0);

        return mCurrentByteInputStream;
    }

    private boolean checkTransferMemoryOwnershipToCurrentThread ()
    {
        if (mCurrentByteInputStream == null)
        {
            // About to stream the first blocks for the first time. So transfer ownership to the current thread.

            final Thread currentThread = Thread.currentThread ();
            // Hands every block, not only the first, to the reading thread before the first byte
            // is read.
            for (final NativeMemoryBlock memoryBlock: mDataStore.mMemoryBlocks)
                memoryBlock.transferOwnershipToThread (currentThread);
        }

        return true;
    }

    private final ChunkedNativeMemoryStreamableDataStore mDataStore;
    private final long mDataLength;

    private int mCurrentMemoryBlockIndex = -1;
    private NativeMemoryInputStream mCurrentByteInputStream;
    private long mAmountRead;
}
