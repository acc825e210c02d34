/*
 * Writes primitive values and byte arrays straight into a region of native memory through
 * sun.misc.Unsafe, using an absolute address cursor that runs up to an exclusive end address.
 * Every store follows the same order: a room check through checkCanWrite, which calls the
 * overridable expand hook, then a check that the source block has not been disposed, then the
 * store and the cursor advance. The generic, LE and BE variants all end in the Native methods,
 * reversing bytes first when the wanted order differs from the platform's. withDifferentByteOrder
 * builds a second stream over the same block starting at this stream's current cursor, after which
 * the two cursors move independently.
 */
package com.drarovan.base.platform;

import com.drarovan.base.io.BinaryOutputStream;
import com.drarovan.projects.BasePlatformProject;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

public class NativeMemoryOutputStream extends BinaryOutputStream {

    /**
     * Validates the region against the block size and then turns indices into absolute addresses.
     * For example, a block of size 100 with start 90 and size 20 is rejected because 110 > 100,
     * while start 16 and size 20 gives a cursor at address+16 and an end at address+36.
     */
    NativeMemoryOutputStream (NativeMemoryBlock memory, long regionStartIndex, long regionSize, ByteOrder byteOrder) {
        if (regionStartIndex < 0)
            throw new IllegalArgumentException("offset must be >= 0");

        if (regionSize < 0)
            throw new IllegalArgumentException("size must be >= 0");

        if ((regionStartIndex + regionSize) > memory.getSize())
            throw new IllegalArgumentException("Region not within memory block");

        mSourceMemoryBlock = memory.getSource();
        // Disposal and thread-access checks go through the source block rather than the given
        // block, so the source must not itself be a sub-region.
        assert BasePlatformProject.nick (! (mSourceMemoryBlock instanceof SubRegionNativeMemoryBlock));

        mMemoryBlock = memory;
        // The cursor counts from the block's address, not from the region start, and
        // getTotalBytesWritten relies on this.
        mNextWriteStartAddress = memory.getAddress() + regionStartIndex;
        mAddressBeyondEnd = mNextWriteStartAddress + regionSize;

        mByteOrder = byteOrder;
        // Cached once so each generic write picks its path with a single boolean test.
        mIsUsingNativeByteOrder = (mByteOrder == ByteOrder.nativeOrder());
    }

    /**
     * Skips validation because the copied region was already checked when the other stream was
     * built.
     */
    private NativeMemoryOutputStream (NativeMemoryOutputStream other, ByteOrder byteOrder) {
        mMemoryBlock = other.mMemoryBlock;
        mSourceMemoryBlock = other.mSourceMemoryBlock;
        mNextWriteStartAddress = other.mNextWriteStartAddress;
        mAddressBeyondEnd = other.mAddressBeyondEnd;

        mByteOrder = byteOrder;
        mIsUsingNativeByteOrder = (mByteOrder == ByteOrder.nativeOrder());
    }

    public NativeMemoryBlock getMemoryBlock () {
        return mMemoryBlock;
    }

    @Override
    public ByteOrder getByteOrder () {
        return mByteOrder;
    }

    @Override
    protected NativeMemoryOutputStream withDifferentByteOrder (ByteOrder newByteOrder) {
        // Only called when the order really changes.
        assert BasePlatformProject.nick (newByteOrder != mByteOrder);
        return new NativeMemoryOutputStream (this, newByteOrder);
    }

    @Override
    public void write (int b) throws IOException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick (b >= 0 && b <= 255);

        // The room check runs before the disposal check, so a full stream reports EOFException
        // even if its block has been disposed.
        checkCanWrite (1);
        if (mSourceMemoryBlock.mHasBeenDisposed)
            throw NativeMemoryInputStream.disposedException();

        // The mask keeps only the low 8 bits when assertions are off. The post-increment moves the
        // cursor by one byte after the store.
        NativeMemoryReader.UNSAFE.putByte (mNextWriteStartAddress++, (byte)(b & 0xff));
    }

    /**
     * Example: with 3 bytes left and byteCount 4, expand(4) is called. The caller stores right
     * after this returns, without checking again, so an override that returns must already have
     * moved mAddressBeyondEnd or the cursor so the bytes fit.
     */
    private void checkCanWrite (int byteCount) throws EOFException {
        if ((mNextWriteStartAddress + byteCount) > mAddressBeyondEnd) {
            expand (byteCount);
        }
    }

    /**
     * By default the stream has a fixed size. Throwing here leaves nothing written and the cursor
     * unchanged.
     */
    protected void expand (int byteCount) throws EOFException {
        throw new EOFException();
    }

    @Override
    public void write (byte[] src, int offset, int count) throws IOException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick ((offset + count) <= src.length);

        checkCanWrite (count);

        // The start address is captured before the cursor advances so the copy below still targets
        // the old position.
        long address = mNextWriteStartAddress;
        if (mSourceMemoryBlock.mHasBeenDisposed)
            throw NativeMemoryInputStream.disposedException();
        mNextWriteStartAddress += count;

        // Small writes are copied byte by byte instead of using a bulk copy
        if (count > 6) {
            // A null destination object makes copyMemory treat the destination offset as an
            // absolute address, while the source is the array base offset plus offset.
            NativeMemoryReader.UNSAFE.copyMemory (src, Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, null, address, count);
        } else {
            // A count of zero writes nothing and leaves the cursor where it was.
            int endIndex = offset + count;
            for (int i = offset; i < endIndex; ++i) {
                NativeMemoryReader.UNSAFE.putByte (address++, src[i]);
            }
        }
    }

    @Override
    public void write (byte[] b) throws IOException {
        write (b, 0, b.length);
    }

    @Override
    public void writeInt32 (int value) throws IOException {
        // Example: value 0x01020304 on a little-endian platform with a BIG_ENDIAN stream is
        // reversed to 0x04030201, which a native store lays out as bytes 01 02 03 04.
        if (mIsUsingNativeByteOrder) {
            writeInt32Native (value);
        } else {
            writeInt32Native (Integer.reverseBytes (value));
        }
    }

    @Override
    public void writeInt32LE (int value) throws IOException {
        // LE and BE variants ignore the stream's own order and depend only on the platform's.
        if (IS_NATIVE_LITTLE_ENDIAN) {
            writeInt32Native (value);
        } else {
            writeInt32Native (Integer.reverseBytes (value));
        }
    }

    @Override
    public void writeInt32BE (int value) throws IOException {
        if (IS_NATIVE_LITTLE_ENDIAN) {
            writeInt32Native (Integer.reverseBytes (value));
        } else {
            writeInt32Native (value);
        }
    }

    @Override
    final public void writeInt32Native (int value) throws IOException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick (mNextWriteStartAddress <= mAddressBeyondEnd);

        // The cursor advances only after the store, so a failed check leaves the position
        // unchanged.
        checkCanWrite (4);
        if (mSourceMemoryBlock.mHasBeenDisposed)
            throw NativeMemoryInputStream.disposedException();

        NativeMemoryReader.UNSAFE.putInt(mNextWriteStartAddress, value);

        mNextWriteStartAddress += 4;
    }

    @Override
    public void writeInt64 (long value) throws IOException {
        if (mIsUsingNativeByteOrder) {
            writeInt64Native (value);
        } else {
            writeInt64Native (Long.reverseBytes (value));
        }
    }

    @Override
    public void writeInt64LE (long value) throws IOException {
        if (IS_NATIVE_LITTLE_ENDIAN) {
            writeInt64Native (value);
        } else {
            writeInt64Native (Long.reverseBytes (value));
        }
    }

    @Override
    public void writeInt64BE (long value) throws IOException {
        if (IS_NATIVE_LITTLE_ENDIAN) {
            writeInt64Native (Long.reverseBytes (value));
        } else {
            writeInt64Native (value);
        }
    }

    @Override
    final public void writeInt64Native (long value) throws IOException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick (mNextWriteStartAddress <= mAddressBeyondEnd);

        checkCanWrite (8);
        if (mSourceMemoryBlock.mHasBeenDisposed)
            throw NativeMemoryInputStream.disposedException();

        NativeMemoryReader.UNSAFE.putLong (mNextWriteStartAddress, value);

        mNextWriteStartAddress += 8;
    }

    @Override
    public void writeFloat (float value) throws IOException {
        if (mIsUsingNativeByteOrder) {
            writeFloatNative (value);
        } else {
            writeFloatReversed (value);
        }
    }

    @Override
    public void writeFloatLE (float value) throws IOException {
        if (IS_NATIVE_LITTLE_ENDIAN) {
            writeFloatNative (value);
        } else {
            writeFloatReversed (value);
        }
    }

    /**
     * Reverses the raw bit pattern and stores it as an int, because Unsafe has no byte-reversed
     * float store; raw bits keep NaN payloads exactly.
     */
    private void writeFloatReversed (float value) throws IOException {
        int bits = Float.floatToRawIntBits (value);
        bits = Integer.reverseBytes (bits);
        writeInt32Native (bits);
    }

    @Override
    public void writeFloatBE (float value) throws IOException {
        if (IS_NATIVE_LITTLE_ENDIAN) {
            writeFloatReversed (value);
        } else {
            writeFloatNative (value);
        }
    }

    @Override
    final public void writeFloatNative (float value) throws IOException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick (mNextWriteStartAddress <= mAddressBeyondEnd);

        checkCanWrite (4);
        if (mSourceMemoryBlock.mHasBeenDisposed)
            throw NativeMemoryInputStream.disposedException();

        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress, value);

        mNextWriteStartAddress += 4;
    }

    /**
     * One room check of 44 bytes (11 × 4) and one disposal check cover all eleven stores, so
     * either every value is written at offsets 0 to 40 or none is.
     */
    final public void writeFloatNative11 (float a, float b, float c, float d, float e,
                                          float f, float g, float h, float i, float j,
                                          float k) throws IOException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick (mNextWriteStartAddress <= mAddressBeyondEnd);

        checkCanWrite (44);
        if (mSourceMemoryBlock.mHasBeenDisposed)
            throw NativeMemoryInputStream.disposedException();

        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress, a);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 4, b);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 8, c);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 12, d);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 16, e);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 20, f);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 24, g);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 28, h);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 32, i);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 36, j);
        NativeMemoryReader.UNSAFE.putFloat (mNextWriteStartAddress + 40, k);

        mNextWriteStartAddress += 44;
    }

    @Override
    public void writeDouble (double value) throws IOException {
        if (mIsUsingNativeByteOrder) {
            writeDoubleNative (value);
        } else {
            writeDoubleReversed (value);
        }
    }

    @Override
    public void writeDoubleLE (double value) throws IOException {
        if (IS_NATIVE_LITTLE_ENDIAN) {
            writeDoubleNative (value);
        } else {
            writeDoubleReversed (value);
        }
    }

    @Override
    public void writeDoubleBE (double value) throws IOException {
        if (IS_NATIVE_LITTLE_ENDIAN) {
            writeDoubleReversed (value);
        } else {
            writeDoubleNative (value);
        }
    }

    @Override
    final public void writeDoubleNative (double value) throws IOException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick (mNextWriteStartAddress <= mAddressBeyondEnd);

        checkCanWrite (8);
        if (mSourceMemoryBlock.mHasBeenDisposed)
            throw NativeMemoryInputStream.disposedException();

        NativeMemoryReader.UNSAFE.putDouble (mNextWriteStartAddress, value);

        mNextWriteStartAddress += 8;
    }

    /**
     * Same raw-bits approach as writeFloatReversed, using an 8-byte store.
     */
    private void writeDoubleReversed (double value) throws IOException {
        long bits = Double.doubleToRawLongBits (value);
        bits = Long.reverseBytes (bits);
        writeInt64Native (bits);
    }

    /**
     * Stores land in memory at once, so there is nothing to flush.
     */
    @Override
    public void flush () throws IOException {
    }

    /**
     * Closing neither releases the block nor stops further writes.
     */
    @Override
    public void close () throws IOException {
    }

    public long getTotalBytesWritten () {
        // Counts from the block start, so with a region starting at index 16, writing 4 bytes
        // gives 20.
        return mNextWriteStartAddress - mMemoryBlock.getAddress();
    }

    public long getRemainingBytes () {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert BasePlatformProject.nick (mNextWriteStartAddress <= mAddressBeyondEnd);

        // Clamped so it never reports a negative count.
        return Math.max (0, mAddressBeyondEnd - mNextWriteStartAddress);
    }

    /**
     * The block passed in, kept for getMemoryBlock and for the base address used by
     * getTotalBytesWritten.
     */
    protected NativeMemoryBlock       mMemoryBlock;
    /**
     * Used for the disposal flag and the thread-access assertion.
     */
    protected NativeMemoryBlock       mSourceMemoryBlock;
    /**
     * The absolute address of the next store. It is protected so an expand override can adjust it.
     */
    protected long                    mNextWriteStartAddress;
    /**
     * The exclusive end address of the writable region, which an expand override may raise.
     */
    protected long                    mAddressBeyondEnd;

    private final ByteOrder           mByteOrder;
    private final boolean             mIsUsingNativeByteOrder;

    /**
     * Fixed for the process, so it is computed once and shared by all instances.
     */
    private static final boolean      IS_NATIVE_LITTLE_ENDIAN = (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN);
}
