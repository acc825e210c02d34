/*
 * Represents a region of native memory by address and size, with a read-only flag, an owning
 * allocator and a single-thread access check. Blocks come from allocate, which gets memory
 * natively and frees it on dispose; from an allocator wrapping existing memory; or from subRegion,
 * which points into a parent block and never frees. Disposal runs dispose, then the allocator's
 * dispose hook, then doDispose, which frees owned memory, reports the size as freed and zeroes the
 * address. Readers, writers, streams and ByteBuffers are all made over the address and size, and
 * the write-side factories refuse read-only blocks.
 */
package com.drarovan.base.platform;

import com.drarovan.projects.BasePlatformProject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class NativeMemoryBlock extends MemoryBlock implements ThreadOwned {
	protected NativeMemoryBlock(final NativeMemoryAllocator allocator,
								final long address,
								final long sizeInBytes,
								final boolean shouldFreeMemoryOnDispose,
								final boolean isReadOnly) {
		super(sizeInBytes);
		
		assert BasePlatformProject.nick(allocator != null);
		assert BasePlatformProject.nick(address != 0);
		assert BasePlatformProject.nick(sizeInBytes >= 0);
		
		mAllocator = allocator;
		mAddress = address;
		mShouldFreeMemoryOnDispose = shouldFreeMemoryOnDispose;
		mIsReadOnly = isReadOnly;
		
		// Every block built by this constructor counts toward its allocator, whether or not it
		// owns its memory.
		allocator.allocated(sizeInBytes);
	}
	
	/**
	 * Special constructor for {@link SubRegionNativeMemoryBlock}.
	 */
	NativeMemoryBlock(final NativeMemoryBlock source, final long offset, final long size) {
		super(size);
		
		// A sub-region may not span the whole parent or be taken from another sub-region.
		assert BasePlatformProject.nick(offset > 0 || size != source.getSize());
		assert BasePlatformProject.nick(!(source instanceof  SubRegionNativeMemoryBlock));
		assert BasePlatformProject.nick(offset >= 0);
		assert BasePlatformProject.nick(offset + size <= source.getSize());
		
		mAllocator = source.mAllocator;
		mAddress = source.mAddress + offset;
		mShouldFreeMemoryOnDispose = false;
		mIsReadOnly = source.mIsReadOnly;
	}

	static NativeMemoryBlock allocate(final NativeMemoryAllocator allocator,
									  final int sizeInBytes) {
		final long address = allocateMemory(sizeInBytes);
		if (address == 0) {
			// Always throws, so a zero address never reaches the constructor.
			throwCouldNotAllocateMemoryException(allocator, sizeInBytes);
		}
		
		// Memory from allocateMemory is owned here, so it is freed on dispose, and it starts
		// writable.
		return new NativeMemoryBlock(allocator, address, sizeInBytes, true, false);
	}

	public final NativeMemoryAllocator getAllocator() {
		return mAllocator;
	}
	
	public boolean hasBeenDisposed() {
		return mHasBeenDisposed;
	}
	
	public final long getAddress() {
		return mAddress;
	}
	
	public boolean isReadOnly() {
		return mIsReadOnly;
	}
	
	@Override
	public void dispose() {
		// With assertions off, a second dispose returns quietly instead of failing.
		assert BasePlatformProject.nick(!hasBeenDisposed());
		if (mHasBeenDisposed) {
			return;
		}
		
		// Routed through the allocator so its hook runs before doDispose.
		mAllocator.dispose(this);
	}
	
	/**
	 * The flag is set first, only owned memory is freed, and the address is zeroed last so
	 * createByteBuffer afterwards throws NativeMemoryDisposedException.
	 */
	final void doDispose() {
		mHasBeenDisposed = true;
		if (mShouldFreeMemoryOnDispose) {
			free(mAddress);
		}
		
		mAllocator.freed(mSize);
		mAddress = 0;
		super.dispose();
	}
	
	/**
	 * A block made here is its own source.
	 */
	NativeMemoryBlock getSource() {
		return this;
	}

	public final NativeMemoryBlock subRegion(final long offset) {
		assert BasePlatformProject.nick(offset <= mSize);
		
		// For a 100-byte block, offset 30 yields subRegion(30, 70).
		final long size = mSize - offset;
		return subRegion(offset, size);
	}

	/**
	 * Creates a 'sub region' by creating a new {@link NativeMemoryBlock}
	 * which references this memory block.
	 */
	public NativeMemoryBlock subRegion(final long offset, final long size) {
		// A request for the full range returns this block, which also avoids the sub-region
		// constructor's assertion against whole-block copies.
		if (offset == 0 && size == mSize) {
			return this;
		}
		return new SubRegionNativeMemoryBlock(this, offset, size);
	}
	
	@Override
	public final ByteBuffer createByteBuffer() {
		// This check also claims the block for the calling thread on first use.
		assert checkCurrentThreadAllowedAccess();
		
		if (mAddress == 0) {
			throw new NativeMemoryDisposedException(this, true);
		}
		
		// The ByteBuffer views the native memory directly in native byte order.
		final ByteBuffer byteBuffer = allocateByteBuffer(mAddress, mSize);
		byteBuffer.order(ByteOrder.nativeOrder());
		return byteBuffer;
	}

	public NativeMemoryReader createReader() {
		return createReader(0, mSize);
	}

	public final NativeMemoryReader createReader(final long offset) {
		assert BasePlatformProject.nick(offset <= mSize);
		// Clamps to zero if the offset passes the end while assertions are off, e.g. size 10 and
		// offset 12 give size 0.
		final long size = Math.max(0, mSize - offset);
		return createReader(offset, size);
	}

	public final NativeMemoryReader createReader(final long offset, final long size) {
		return new NativeMemoryReader(this, offset, size);
	}

	public NativeMemoryWriter createWriter() {
		return createWriter(0, mSize);
	}

	public final NativeMemoryWriter createWriter(final long offset) {
		assert BasePlatformProject.nick(offset <= mSize);
		final long size = Math.max(0, mSize - offset);
		return createWriter(offset, size);
	}

	public final NativeMemoryWriter createWriter(final long offset, final long size) {
		// Writers and output streams are refused on read-only blocks; readers and input streams
		// are not checked.
		if (mIsReadOnly) {
			throw new NativeMemoryIsReadOnlyException(this);
		}
		return new NativeMemoryWriter(this, offset, size);
	}

	public final NativeMemoryInputStream createInputStream() {
		return createInputStream(0, mSize);
	}

	public final NativeMemoryInputStream createInputStream(final long offset) {
		assert BasePlatformProject.nick(offset <= mSize);
		final long size = Math.max(0, mSize - offset);
		return createInputStream(offset, size);
	}

	public final NativeMemoryInputStream createInputStream(final long offset, final long size) {
		return createInputStream(offset, size, ByteOrder.nativeOrder());
	}

	public final NativeMemoryInputStream createInputStream(final ByteOrder byteOrder) {
		return createInputStream(0, mSize, byteOrder);
	}

	public NativeMemoryInputStream createInputStream(final long offset, final long size, final ByteOrder byteOrder) {
		return new NativeMemoryInputStream(this, offset, size, byteOrder);
	}

	public final NativeMemoryOutputStream createOutputStream() {
		return createOutputStream(0, mSize);
	}

	public final NativeMemoryOutputStream createOutputStream(final ByteOrder byteOrder) {
		return createOutputStream(0, mSize, byteOrder);
	}

	public final NativeMemoryOutputStream createOutputStream(final long offset) {
		assert BasePlatformProject.nick(offset <= mSize);
		final long size = Math.max(0, mSize - offset);
		return createOutputStream(offset, size);
	}

	public final NativeMemoryOutputStream createOutputStream(final long offset, final long size) {
		return createOutputStream(offset, size, ByteOrder.nativeOrder());
	}

	public final NativeMemoryOutputStream createOutputStream(final long offset, final long size, final ByteOrder byteOrder) {
		if (mIsReadOnly) {
			throw new NativeMemoryIsReadOnlyException(this);
		}
		return new NativeMemoryOutputStream(this, offset, size, byteOrder);
	}

	@Override
	public Thread getOwnerThread() {
		return mSingleThreadAllowedToAccess;
	}

	@Override
	public void transferOwnershipToThread(final Thread t) {
		mSingleThreadAllowedToAccess = t;
	}

	/**
	 * Always returns true so it can sit inside an assert, which means the first-use ownership
	 * claim happens only when assertions are enabled.
	 */
	final boolean checkCurrentThreadAllowedAccess() {
		if (!mIsMultiThread) {
			final Thread currentThread = Thread.currentThread();
			if (mSingleThreadAllowedToAccess == null) {
				mSingleThreadAllowedToAccess = currentThread;
			} else {
				assert BasePlatformProject.nick(currentThread == mSingleThreadAllowedToAccess);
			}
		}
		return true;
	}
	
	/**
	 * Allow accessing this block from any thread.
	 */
	public void markAsMultiThread() {
		// Only ever set to true, so once marked the block skips the owner check permanently.
		mIsMultiThread = true;
	}

	public final void copyMemory(final NativeMemoryBlock sourceMemoryBlock) {
		copyMemory(sourceMemoryBlock, sourceMemoryBlock.getSize());
	}

	public final void copyMemory(final NativeMemoryBlock sourceMemoryBlock, final long byteLength) {
		copyMemory(sourceMemoryBlock, 0, byteLength, 0);
	}

	/**
	 * Copies between two distinct blocks; e.g. source offset 4, length 8 and destination offset 0
	 * copy source bytes 4 to 11 into destination bytes 0 to 7.
	 */
	public void copyMemory(final NativeMemoryBlock sourceMemoryBlock,
						   final long sourceOffset,
						   final long byteLength,
						   final long destOffset) {
		assert BasePlatformProject.nick(sourceMemoryBlock != null);
		assert BasePlatformProject.nick(sourceMemoryBlock != this);
		assert BasePlatformProject.nick(sourceOffset >= 0);
		assert BasePlatformProject.nick(byteLength >= 0);
		assert BasePlatformProject.nick(sourceOffset + byteLength <= sourceMemoryBlock.getSize());
		assert BasePlatformProject.nick(destOffset >= 0);
		assert BasePlatformProject.nick(destOffset + byteLength <= getSize());
		copyMemory(sourceMemoryBlock.getAddress() + sourceOffset, getAddress() + destOffset, byteLength);
	}
	
	public static native long allocateMemory(final int sizeInBytes);

	/**
	 * Works on raw addresses, so no bounds or disposal checks happen at this level.
	 */
	public static void copyMemory(final long sourceAddress, final long destAddress, final long byteLength) {
		NativeMemoryReader.UNSAFE.copyMemory(sourceAddress, destAddress, byteLength);
	}

	private static native ByteBuffer allocateByteBuffer(long address, long sizeInBytes);
	private static native void free(long address);

	private static void throwCouldNotAllocateMemoryException(final NativeMemoryAllocator allocator,
															 final long size) throws OutOfMemoryError {
		throw new OutOfMemoryError("Could not allocate "
				+ allocator.getName()
				+ " block with size "
				+ size
				+ "\nTotal native memory allocated: "
				+ allocator.getTotalMemoryAllocated());
	}

	private final NativeMemoryAllocator mAllocator;
	private long mAddress;
	private final boolean mShouldFreeMemoryOnDispose;
	private final boolean mIsReadOnly;
	/**
	 * Package-visible so other classes here can read the flag directly.
	 */
	boolean mHasBeenDisposed;
	private boolean mIsMultiThread;
	/**
	 * Null until the first checked access or an explicit transfer sets it.
	 */
	private Thread mSingleThreadAllowedToAccess;
}
