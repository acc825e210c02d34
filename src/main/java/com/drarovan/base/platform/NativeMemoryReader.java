/*
 * Reads primitive values and arrays from native memory through sun.misc.Unsafe, confined to a
 * region given as an offset and size within a NativeMemoryBlock. clipToRegion turns the region
 * into an absolute start address and an exclusive end address, and puts a read cursor at the
 * start. The getters without an offset read at the cursor and advance it. The getters taking an
 * offset read relative to the region start and leave the cursor alone. Each read first checks that
 * its bytes fit inside the region, then that the source block has not been disposed, and throws
 * the matching exception before touching memory.
 */
package com.drarovan.base.platform;

import static com.drarovan.projects.BasePlatformProject.nick;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

/**
 * Holds a cursor over raw addresses, so it is mutable. Callers must not move the cursor while a
 * read is in progress, because a read captures the cursor before advancing it.
 */
public class NativeMemoryReader {
    /**
     * Block the region lies in; its address and size bound every region that clipToRegion accepts,
     * and exceptions name this block.
     */
    final NativeMemoryBlock mMemoryBlock;
    /**
     * Block returned by mMemoryBlock.getSource(); reads consult its disposal flag and
     * thread-access check, not those of mMemoryBlock.
     */
    final NativeMemoryBlock mSourceMemoryBlock;
    /**
     * Region start as an offset from the block address, kept so getReadOffset, setReadOffset and
     * getNativeMemoryBlockForCurrentRegion can work relative to the region.
     */
    long mStartOffset;
    /**
     * Absolute address of the first region byte; the getters taking an offset add their offset to
     * this address.
     */
    long mMemoryStartAddress;
    /**
     * Exclusive end address, so mAddressBeyondEnd minus mMemoryStartAddress equals the size passed
     * to clipToRegion.
     */
    long mAddressBeyondEnd;
    /**
     * Absolute cursor for the relative getters; clipToRegion resets it to the region start.
     */
    private long mNextReadStartAddress;

    /**
     * Unsafe gives raw-address reads and copies without JNI; it is fetched once for all instances.
     */
    static final Unsafe UNSAFE;

    static {
        try {
            // The Unsafe singleton sits in the private static field theUnsafe, so it is read by
            // reflection instead of through Unsafe.getUnsafe().
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            UNSAFE = (Unsafe) f.get(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            // A failure here aborts class initialisation, so any later use of the class throws
            // instead of reading through a null Unsafe.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Stores the block and its source first, because clipToRegion needs mMemoryBlock to validate
     * the region and compute the addresses.
     */
    NativeMemoryReader(NativeMemoryBlock memory, long startOffset, long size) {
        mMemoryBlock = memory;
        mSourceMemoryBlock = memory.getSource();
        // Runs only when assertions are enabled; reads assume the source block is not itself a
        // SubRegionNativeMemoryBlock.
        assert nick(!(mSourceMemoryBlock instanceof SubRegionNativeMemoryBlock));

        clipToRegion(startOffset, size);
    }

    public final NativeMemoryBlock getMemoryBlock() {
        return mMemoryBlock;
    }

    /**
     * Replaces the region and rewinds the cursor to its start. With block size 64, offset 16 and
     * size 32 are accepted and give start = address + 16 and end = address + 48.
     */
    public void clipToRegion(long startOffset, long size) {
        if (startOffset < 0L) {
            throw new IllegalArgumentException("offset must be >= 0");
        }

        if (size < 0L) {
            throw new IllegalArgumentException("size must be >= 0");
        }

        // The region may end exactly at the block end: offset 32 with size 32 in a 64-byte block
        // passes, while offset 48 with size 32 gives 80 > 64 and throws.
        if ((startOffset + size) > mMemoryBlock.getSize()) {
            throw new IllegalArgumentException("Region not within memory block");
        }

        mStartOffset = startOffset;
        // Rewinding the cursor here keeps it inside the new region; a cursor left over from an old
        // region could point outside it.
        mMemoryStartAddress = mNextReadStartAddress = mMemoryBlock.getAddress() + startOffset;
        mAddressBeyondEnd = mMemoryStartAddress + size;

        assert nick(getReadOffset() == 0L);
    }

    /**
     * Rebuilds the current region as a block. The size comes from the stored addresses, so it
     * matches the size last given to clipToRegion.
     */
    public NativeMemoryBlock getNativeMemoryBlockForCurrentRegion() {
        final long size = mAddressBeyondEnd - mMemoryStartAddress;
        return mMemoryBlock.subRegion(mStartOffset, size);
    }

    /**
     * Result is relative to the region start. With block address A, start offset 16 and cursor A +
     * 24, it returns 8.
     */
    public final long getReadOffset() {
        return (mNextReadStartAddress - (mMemoryBlock.getAddress() + mStartOffset));
    }

    public final void setReadOffset(long offset) {
        // The offset is relative to the region start and is not range-checked here; a cursor at or
        // past the region end makes the next relative read throw
        // NativeMemoryAccessBeyondEndException.
        mNextReadStartAddress = (mMemoryBlock.getAddress() + mStartOffset) + offset;

        assert nick((getReadOffset() == offset));
    }

    public final void advanceReadOffset(long numBytes) {
        assert nick(numBytes >= 0);

        mNextReadStartAddress += numBytes;
        // The clamp keeps the cursor from passing the end. In a 10-byte region with the cursor at
        // 8, advancing 5 leaves it at 10, so getRemainingBytesToRead returns 0 and further reads
        // throw.
        mNextReadStartAddress = Math.min(mAddressBeyondEnd, mNextReadStartAddress);
    }

    public final byte get() throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        // One byte is needed, so a cursor equal to the exclusive end is already out of range.
        if (mNextReadStartAddress >= mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        // Bounds are checked before disposal, so when both fail the caller sees the beyond-end
        // exception.
        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        // The post-increment reads at the old address and then moves the cursor one byte.
        return UNSAFE.getByte(mNextReadStartAddress++);
    }

    public final short getShort() throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        if ((mNextReadStartAddress + 2) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        // The address is captured and the cursor moves only after both checks pass, so a failed
        // read leaves the cursor unchanged.
        long address = mNextReadStartAddress;
        mNextReadStartAddress += 2;
        // Unsafe reads the value in native byte order, with no alignment requirement imposed here.
        return UNSAFE.getShort(address);
    }

    /**
     * Reads at a fixed position and does not move the cursor, so it can be mixed freely with the
     * relative getters.
     */
    public final short getShort(long offset) throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert nick(offset >= 0 && (offset <= mMemoryBlock.getSize()));

        // The offset counts from the region start, not the block start. In a 32-byte region,
        // offset 30 reads bytes 30 and 31, while offset 31 gives 31 + 2 = 33 > 32 and throws.
        long address = mMemoryStartAddress + offset;

        if ((address + 2) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        return UNSAFE.getShort(address);
    }

    /**
     * Same check-then-advance order as getShort, with four bytes consumed.
     */
    public final int getInt() throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        if ((mNextReadStartAddress + 4) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        long address = mNextReadStartAddress;
        mNextReadStartAddress += 4;
        return UNSAFE.getInt(address);
    }

    public final int getInt(long offset) throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert nick(offset >= 0 && (offset <= mMemoryBlock.getSize()));

        long address = mMemoryStartAddress + offset;

        // In a 32-byte region, offset 28 is the last int position: 28 + 4 = 32 passes, and 29 + 4
        // = 33 throws.
        if ((address + 4) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        return UNSAFE.getInt(address);
    }

    public final long getLong() throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        // Eight bytes must remain. With 7 left this throws and leaves the cursor where it was.
        if ((mNextReadStartAddress + 8) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        long address = mNextReadStartAddress;
        mNextReadStartAddress += 8;
        return UNSAFE.getLong(address);
    }

    public final long getLong(long offset) throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert nick(offset >= 0 && (offset <= mMemoryBlock.getSize()));

        long address = mMemoryStartAddress + offset;

        if ((address + 8) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        return UNSAFE.getLong(address);
    }

    /**
     * The four bytes are read as an IEEE 754 float in native byte order, and the cursor advances
     * by 4.
     */
    public final float getFloat() throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        if ((mNextReadStartAddress + 4) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        long address = mNextReadStartAddress;
        mNextReadStartAddress += 4;
        return UNSAFE.getFloat(address);
    }

    public final float getFloat(long offset) throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert nick((offset >= 0) && (offset <= mMemoryBlock.getSize()));

        long address = mMemoryStartAddress + offset;

        if ((address + 4) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        return UNSAFE.getFloat(address);
    }

    /**
     * The eight bytes are read as an IEEE 754 double, and the cursor advances by 8.
     */
    public final double getDouble() throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        if ((mNextReadStartAddress + 8) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        long address = mNextReadStartAddress;
        mNextReadStartAddress += 8;
        return UNSAFE.getDouble(address);
    }

    public final double getDouble(long offset) throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();
        assert nick((offset >= 0) && (offset <= mMemoryBlock.getSize()));

        long address = mMemoryStartAddress + offset;

        if ((address + 8) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        return UNSAFE.getDouble(address);
    }

    /**
     * Reads one two-byte UTF-16 code unit, not a decoded character, and advances the cursor by 2.
     */
    public final char getChar() throws NativeMemoryAccessException {
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        if ((mNextReadStartAddress + 2) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        long address = mNextReadStartAddress;
        mNextReadStartAddress += 2;
        return UNSAFE.getChar(address);
    }

    /**
     * Fills the whole array from the cursor, consuming dest.length bytes.
     */
    public final void get(byte[] dest) {
        get(dest, 0, dest.length);
    }

    /**
     * The full byte count is checked up front, so a read that would run past the end copies
     * nothing and leaves the cursor unchanged.
     */
    public final void get(byte[] dest, int startIndex, int count) {
        assert nick(count >= 0);
        assert nick(dest != null);
        assert nick(startIndex >= 0 && (startIndex < dest.length));
        assert nick((startIndex + count) <= dest.length);
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        final int elementByteSize = 1;
        final int byteCount = count * elementByteSize;

        long address = mNextReadStartAddress;

        if ((address + byteCount) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        // The cursor is advanced before copying; the local address still holds the start of the
        // data for the copy below.
        mNextReadStartAddress += byteCount;

        // More than 6 elements use one copyMemory, where the null base makes the source an
        // absolute address. Up to 6 elements are read one at a time. For example, count 7 is
        // bulk-copied and count 6 uses the loop.
        if (count > 6) {
            // Bulk copy if more than threshold elements
            UNSAFE.copyMemory(null, address, dest, Unsafe.ARRAY_BYTE_BASE_OFFSET + startIndex, byteCount);
        } else {
            // Writes dest[startIndex] through dest[startIndex + count - 1], moving one byte per
            // element.
            for (int i = startIndex, endIndex = startIndex + count; i < endIndex; i += 1) {
                dest[i] = UNSAFE.getByte(address);
                address += 1;
            }
        }
    }

    public final void get(int[] dest) {
        get(dest, 0, dest.length);
    }

    public final void get(int[] dest, int startIndex, int count) {
        assert nick(count >= 0);
        assert nick(dest != null);
        assert nick(startIndex >= 0 && (startIndex < dest.length));
        assert nick((startIndex + count) <= dest.length);
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        final int elementByteSize = 4;
        // The byte count scales with the element width: 3 ints need 12 bytes of region.
        final int byteCount = count * elementByteSize;

        long address = mNextReadStartAddress;

        if ((address + byteCount) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        mNextReadStartAddress += byteCount;

        // The destination offset is the array base plus startIndex * 4; startIndex 2 writes from
        // base + 8.
        if (count > 6) {
            // Bulk copy if more than threshold elements
            UNSAFE.copyMemory(null, address, dest, Unsafe.ARRAY_INT_BASE_OFFSET + (startIndex * elementByteSize), byteCount);
        } else {
            for (int i = startIndex, endIndex = startIndex + count; i < endIndex; i += 1) {
                dest[i] = UNSAFE.getInt(address);
                address += elementByteSize;
            }
        }
    }

    public final void get(long[] dest) {
        get(dest, 0, dest.length);
    }

    public final void get(long[] dest, int startIndex, int count) {
        assert nick(count >= 0);
        assert nick(dest != null);
        assert nick(startIndex >= 0 && (startIndex < dest.length));
        assert nick((startIndex + count) <= dest.length);
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        final int elementByteSize = 8;
        // Each long takes 8 bytes, so count 5 needs 40 bytes remaining.
        final int byteCount = count * elementByteSize;

        long address = mNextReadStartAddress;

        if ((address + byteCount) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        mNextReadStartAddress += byteCount;

        if (count > 6) {
            // Bulk copy if more than threshold elements
            UNSAFE.copyMemory(null, address, dest, Unsafe.ARRAY_LONG_BASE_OFFSET + (startIndex * elementByteSize), byteCount);
        } else {
            for (int i = startIndex, endIndex = startIndex + count; i < endIndex; i += 1) {
                dest[i] = UNSAFE.getLong(address);
                address += elementByteSize;
            }
        }
    }

    public final void get(float[] dest) {
        get(dest, 0, dest.length);
    }

    public final void get(float[] dest, int startIndex, int count) {
        assert nick(count >= 0);
        assert nick(dest != null);
        assert nick(startIndex >= 0 && (startIndex < dest.length));
        assert nick((startIndex + count) <= dest.length);
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        final int elementByteSize = 4;
        // Floats share the int width, so 4 bytes per element are checked and consumed.
        final int byteCount = count * elementByteSize;

        long address = mNextReadStartAddress;

        if ((address + byteCount) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        mNextReadStartAddress += byteCount;

        if (count > 6) {
            // Bulk copy if more than threshold elements
            UNSAFE.copyMemory(null, address, dest, Unsafe.ARRAY_FLOAT_BASE_OFFSET + (startIndex * elementByteSize), byteCount);
        } else {
            for (int i = startIndex, endIndex = startIndex + count; i < endIndex; i += 1) {
                dest[i] = UNSAFE.getFloat(address);
                address += elementByteSize;
            }
        }
    }

    public final void get(double[] dest) {
        get(dest, 0, dest.length);
    }

    public final void get(double[] dest, int startIndex, int count) {
        assert nick(count >= 0);
        assert nick(dest != null);
        assert nick(startIndex >= 0 && (startIndex < dest.length));
        assert nick((startIndex + count) <= dest.length);
        assert mSourceMemoryBlock.checkCurrentThreadAllowedAccess();

        final int elementByteSize = 8;
        // Each double takes 8 bytes; count 7 needs 56 bytes and takes the bulk path.
        final int byteCount = count * elementByteSize;

        long address = mNextReadStartAddress;

        if ((address + byteCount) > mAddressBeyondEnd) {
            throw new NativeMemoryAccessBeyondEndException(mMemoryBlock, true);
        }

        if (mSourceMemoryBlock.mHasBeenDisposed) {
            throw new NativeMemoryDisposedException(mMemoryBlock, true);
        }

        mNextReadStartAddress += byteCount;

        if (count > 6) {
            // Bulk copy if more than threshold elements
            UNSAFE.copyMemory(null, address, dest, Unsafe.ARRAY_LONG_BASE_OFFSET + (startIndex * elementByteSize), byteCount);
        } else {
            for (int i = startIndex, endIndex = startIndex + count; i < endIndex; i += 1) {
                dest[i] = UNSAFE.getDouble(address);
                address += elementByteSize;
            }
        }
    }

    /**
     * Bytes between the cursor and the exclusive end. With the cursor at start + 24 in a 32-byte
     * region, it returns 8. Because advanceReadOffset clamps to the end, this is 0 after reading
     * or skipping everything.
     */
    public long getRemainingBytesToRead() {
        assert nick(mNextReadStartAddress <= mAddressBeyondEnd);
        return mAddressBeyondEnd - mNextReadStartAddress;
    }
}
