/*
 * Presents a range of a native memory block as FileData. getAddress points straight into the block
 * without copying, while getByteArray copies the range into an array from the given storage
 * allocator on first use and caches it.
 */
package com.drarovan.base.platform;

import com.drarovan.base.allocation.StorageAllocator;
import com.drarovan.base.file_data_reader.FileData;

class NativeMemoryFileData extends FileData {
	NativeMemoryFileData(final NativeMemoryBlock memory,
						 final long offset,
						 final int length,
						 final StorageAllocator allocator) {
		super(length);
		
		mMemoryBlock = memory;
		mOffset = offset;
		mAllocator = allocator;
	}
	
	@Override
	public byte[] getByteArray() {
		assert checkIsAlwaysUsedOnSameThread();
		// The first call copies the constructor's length in bytes starting at mOffset; later calls
		// return the same array even if the native memory has changed since.
		if (mByteArray == null) {
			mByteArray = mAllocator.allocateByteArray(mLength);
			mMemoryBlock.createReader(mOffset).get(mByteArray, 0, mLength);
		}
		return mByteArray;
	}
	
	@Override
	public int getOffsetInByteArray() {
		assert checkIsAlwaysUsedOnSameThread();
		// Zero because the cached array begins with the byte at mOffset.
		return 0;
	}
	
	@Override
	public long getAddress() {
		assert checkIsAlwaysUsedOnSameThread();
		return mMemoryBlock.getAddress() + mOffset;
	}
	
	private final NativeMemoryBlock mMemoryBlock;
	private final long mOffset;
	private byte[] mByteArray;
	private final StorageAllocator mAllocator;
}
