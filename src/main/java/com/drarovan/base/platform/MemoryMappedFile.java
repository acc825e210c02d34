/*
 * Maps a file into memory through native calls and exposes the mapping as a NativeMemoryBlock.
 * Each constructor passes the path to mapFile, then reads the mapping's address and length from
 * the returned handle and wraps them in an inner block that is read-only when the mode is. Calling
 * dispose on that block routes back to close, which releases the block's accounting and then
 * unmaps the handle. The static initializer loads the native library before any native method
 * runs, and the ByteBuffer and stream factories delegate to the block.
 */
package com.drarovan.base.platform;

import com.drarovan.projects.BasePlatformProject;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Path;

/**
 * Memory maps a file.
 */
public final class MemoryMappedFile {
	public enum Mode {
		READ_ONLY,
		READ_WRITE
	}
	
	public MemoryMappedFile(final File file, final Mode mode) throws IOException {
		this(file.getAbsolutePath(), mode);
	}
	
	public MemoryMappedFile(final Path file, final Mode mode) throws IOException {
		this(file.toString(), mode);
	}
	
	public MemoryMappedFile(final String path, final Mode mode) throws IOException {
		assert BasePlatformProject.nick(!path.isEmpty());
		assert BasePlatformProject.nick(mode != null);
		
		mPath = path;
		mMode = mode;
		// The enum ordinal is what reaches the native side (READ_ONLY is 0, READ_WRITE is 1), so
		// reordering the constants changes the mode requested.
		mMappedFileHandle = mapFile(path, mode.ordinal());
		if (mMappedFileHandle == 0) {
			throw new IOException("Could not memory map file \"" + path + " with mode " + mode);
		}

		mAddress = getAddress(mMappedFileHandle);
		final long length = getLength(mMappedFileHandle);
		// Only negative lengths are rejected; an empty file still gives a zero-sized block.
		if (length < 0) {
			throw new IOException("Cannot memory map file " + path + " with length " + length);
		}
		mLength = length;

		mNativeMemoryBlock = new MemoryMappedFileMemoryBlock(mAddress, mLength, mMode == Mode.READ_ONLY);
	}
	
	public String getPath() {
		return mPath;
	}
	
	public long getLength() {
		return mLength;
	}
	
	public Mode getMode() {
		return mMode;
	}
	
	public boolean isReadOnly() {
		return mMode == Mode.READ_ONLY;
	}
	
	public long getAddress() {
		return mAddress;
	}

	public NativeMemoryBlock getNativeMemoryBlock() {
		return mNativeMemoryBlock;
	}
	
	public void close() {
		if (mMappedFileHandle != 0) {
			mNativeMemoryBlock.disposeImpl();
			final boolean success = unmap(mMappedFileHandle);
			// Zeroing the handle makes a second close, or a dispose after close, do nothing.
			mMappedFileHandle = 0;
			if (!success) {
				BasePlatformProject.LOG.error("Error closing memory mapped file");
			}
		}
	}

	private static native long mapFile(String path, int mode);
	private static native long getAddress(long mappedFile);
	private static native long getLength(long mappedFile);
	private static native boolean unmap(long mappedFile);
	
	static {
		Platform.loadLibrary();
	}

	/**
	 * Create a new {@link ByteBuffer} with the {@link ByteBuffer#position()} set at the beginning of the memory block.
	 */
	public ByteBuffer createByteBuffer() {
		return mNativeMemoryBlock.createByteBuffer();
	}

	public NativeMemoryInputStream createInputStream() {
		return mNativeMemoryBlock.createInputStream();
	}

	public final NativeMemoryInputStream createInputStream(final long offset) {
		return mNativeMemoryBlock.createInputStream(offset);
	}

	public NativeMemoryInputStream createInputStream(final long offset, final long size) {
		return mNativeMemoryBlock.createInputStream(offset, size);
	}

	private class MemoryMappedFileMemoryBlock extends NativeMemoryBlock {
		protected MemoryMappedFileMemoryBlock(final long address,
												  final long length,
												  final boolean isReadOnly) {
			// False for freeing on dispose, because the mapping's memory is released by unmap in
			// close and not by the block.
			super(MEMORY_ALLOCATOR, address, length, false, isReadOnly);
		}

		/**
		 * Lets close dispose the block through the base class without re-entering the overridden
		 * dispose, which would call close again.
		 */
		public void disposeImpl() {
			super.dispose();
		}

		@Override
		public void dispose() {
			MemoryMappedFile.this.close();
		}
	}
	
	private long mMappedFileHandle;
	private final String mPath;
	private final Mode mMode;
	private final long mAddress;
	private final long mLength;
	private final MemoryMappedFileMemoryBlock mNativeMemoryBlock;
	
	/**
	 * All mapped files share one allocator, so its totals are the bytes currently mapped across
	 * every open instance.
	 */
	private static final NativeMemoryAllocator MEMORY_ALLOCATOR = new NativeMemoryAllocator("memory mapped files");
}
