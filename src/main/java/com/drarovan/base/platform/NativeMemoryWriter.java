/*
 * Writes primitive values and byte arrays into a region of a native memory block. It builds on the
 * region bounds, the Unsafe handle and the thread and disposal checks inherited from
 * NativeMemoryReader. There are two styles of write: sequential puts write at the cursor
 * mNextWriteStartAddress and move it past the written bytes, while puts taking an offset write
 * relative to mMemoryStartAddress and leave the cursor alone. Every write first checks that its
 * last byte lies before mAddressBeyondEnd, then that the source block is not disposed, and only
 * then touches memory, so a write rejected by these checks changes neither memory nor the cursor.
 * Callers position the cursor with setWriteOffset, advanceWriteOffset or clipToRegion before
 * sequential writes.
 */
package com.drarovan.base.platform;

import com.drarovan.projects.BasePlatformProject;

import sun.misc.Unsafe;

/**
 * Class representing a writer for native memory regions.
 */
public final class NativeMemoryWriter extends NativeMemoryReader
{
    /**
     * Absolute address of the next sequential write, held as an address so each put only adds the
     * value size to it; advanceWriteOffset never moves it past mAddressBeyondEnd, but
     * setWriteOffset does not bound it.
     */
    private long mNextWriteStartAddress;

    /**
     * Package-private, so writers are created by code in this package; the cursor begins at the
     * block address plus pStartOffset.
     */
    NativeMemoryWriter(NativeMemoryBlock pMemoryBlock,
                       long pStartOffset,
                       long pSize)
    {
        super(pMemoryBlock, pStartOffset, pSize);
        mNextWriteStartAddress = pMemoryBlock.getAddress() + pStartOffset;
    }

    public long getWriteOffset()
    {
        // Converts the absolute cursor back to a byte count, e.g. block address 1000, start offset
        // 16 and cursor 1024 give 8.
        return mNextWriteStartAddress - (mMemoryBlock.getAddress() + mStartOffset);
    }

    public void setWriteOffset(long pByteOffset)
    {
        // No bounds check happens here: an offset past the end is only caught by the next
        // sequential put, which then throws NativeMemoryAccessBeyondEndException; the assert
        // checks that the offset survives the round trip through getWriteOffset.
        mNextWriteStartAddress = mMemoryBlock.getAddress() + mStartOffset + pByteOffset;
        assert BasePlatformProject.nick(getWriteOffset() == pByteOffset);
    }

    public void advanceWriteOffset(long pBytesCount)
    {
        assert BasePlatformProject.nick(pBytesCount >= 0L);
        mNextWriteStartAddress += pBytesCount;
        // Clamping parks an over-advanced cursor at the end instead of past it, e.g. in a 16-byte
        // region with the cursor at offset 12, advancing by 10 lands on 16 and the next sequential
        // put throws.
        mNextWriteStartAddress = Math.min(mAddressBeyondEnd, mNextWriteStartAddress);
    }

    @Override
    public void clipToRegion(long pOffsetFromStart, long pNumBytes)
    {
        super.clipToRegion(pOffsetFromStart, pNumBytes);
        // The cursor moves to mMemoryStartAddress, which the assert requires to give a write
        // offset of 0, so sequential writes restart at the start of the clipped area.
        mNextWriteStartAddress = mMemoryStartAddress;
        assert BasePlatformProject.nick(getWriteOffset() == 0);
    }

    public void put(long pOffset, byte pValue)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick(pOffset >= 0);
        // pOffset is relative to mMemoryStartAddress and the cursor is not moved; because the
        // bounds test runs before the disposed test, an out-of-range write on a disposed block
        // reports beyond-end.
        long lWriteStartAddress = mMemoryStartAddress + pOffset;
        if (lWriteStartAddress >= mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putByte(lWriteStartAddress, pValue);
    }

    public void put(byte pByte)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        if (mNextWriteStartAddress >= mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        // Post-increment writes at the current cursor and then moves it on by one byte.
        UNSAFE.putByte(mNextWriteStartAddress++, pByte);
    }

    public void putShort(short pShort)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        // The whole value must fit: in an 8-byte region with the cursor at offset 7, 7 + 2 = 9 > 8
        // so it throws, while at offset 6 it writes bytes 6 and 7.
        if (mNextWriteStartAddress + Short.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putShort(mNextWriteStartAddress, pShort);
        // The cursor moves only after the write, so a thrown exception leaves it where it was.
        mNextWriteStartAddress += Short.BYTES;
    }

    public void putShort(long pOffset, short pValue)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick(pOffset >= 0L);
        long lWriteStartAddress = mMemoryStartAddress + pOffset;
        // Unlike the sequential form, this writes at region start plus pOffset and leaves the
        // cursor untouched.
        if (lWriteStartAddress + Short.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putShort(lWriteStartAddress, pValue);
    }

    public void putInt(int pInt)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        if (mNextWriteStartAddress + Integer.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putInt(mNextWriteStartAddress, pInt);
        mNextWriteStartAddress += Integer.BYTES;
    }

    public void putInt(long pOffset, int pValue)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick(pOffset >= 0L);
        long lWriteStartAddress = mMemoryStartAddress + pOffset;
        if (lWriteStartAddress + Integer.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putInt(lWriteStartAddress, pValue);
    }

    public void putLong(long pLong)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        // Same fit rule with 8 bytes: at offset 8 of a 16-byte region, 8 + 8 = 16 is not beyond
        // the end, so bytes 8 to 15 are written.
        if (mNextWriteStartAddress + Long.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putLong(mNextWriteStartAddress, pLong);
        mNextWriteStartAddress += Long.BYTES;
    }

    public void putLong(long pOffset, long pValue)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick(pOffset >= 0L);
        long lWriteStartAddress = mMemoryStartAddress + pOffset;
        if (lWriteStartAddress + Long.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putLong(lWriteStartAddress, pValue);
    }

    public void putFloat(float pFloat)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        if (mNextWriteStartAddress + Float.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putFloat(mNextWriteStartAddress, pFloat);
        mNextWriteStartAddress += Float.BYTES;
    }

    public void putFloat(long pOffset, float pValue)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick(pOffset >= 0L);
        long lWriteStartAddress = mMemoryStartAddress + pOffset;
        if (lWriteStartAddress + Float.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putFloat(lWriteStartAddress, pValue);
    }

    public void putDouble(double pDouble)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        if (mNextWriteStartAddress + Double.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putDouble(mNextWriteStartAddress, pDouble);
        mNextWriteStartAddress += Double.BYTES;
    }

    public void putDouble(long pOffset, double pValue)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick(pOffset >= 0L);
        long lWriteStartAddress = mMemoryStartAddress + pOffset;
        if (lWriteStartAddress + Double.BYTES > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }
        UNSAFE.putDouble(lWriteStartAddress, pValue);
    }

    public void put(byte[] pBytes)
    {
        // Writes the whole array at the cursor, moving it by the array length.
        put(pBytes, 0, pBytes.length);
    }

    public void put(byte[] pBytes, int pOffset, int pNumBytes)
    {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        // The start address is saved because the cursor is advanced before the bytes are copied.
        long lWriteStartAddress = mNextWriteStartAddress;

        if (lWriteStartAddress + pNumBytes > mAddressBeyondEnd)
        {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, false);
        }
        if (mSourceMemoryBlock.mHasBeenDisposed)
        {
            throw new NativeMemoryDisposedException(mMemoryBlock, false);
        }

        mNextWriteStartAddress += pNumBytes;

        // More than 6 bytes go through one copyMemory call from the array's base offset, where the
        // null target object makes the destination an absolute address; 6 or fewer are copied byte
        // by byte.
        if (pNumBytes > 6)
        {
            UNSAFE.copyMemory(
                    pBytes,
                    Unsafe.ARRAY_BYTE_BASE_OFFSET + pOffset,
                    null,
                    lWriteStartAddress,
                    pNumBytes);
        } else
        {
            // lDataEnd is exclusive, e.g. pOffset 2 and pNumBytes 3 copy array elements 2, 3 and
            // 4.
            int lDataEnd = pOffset + pNumBytes;
            for (int i = pOffset; i < lDataEnd; i++)
            {
                UNSAFE.putByte(lWriteStartAddress++, pBytes[i]);
            }
        }
    }
}
