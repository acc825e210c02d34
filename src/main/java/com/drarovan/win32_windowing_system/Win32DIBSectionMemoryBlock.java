/*
 * Wraps a native bitmap and its pixel memory as a MemoryBlock. create asks native code for a
 * bitmap handle and a memory address, then wraps that address in a NativeMemoryBlock sized for
 * 32-bit pixels. Buffers are served from that block. dispose releases the wrapper first and the
 * bitmap after it, and it may run only once.
 */
package com.drarovan.win32_windowing_system;

import com.drarovan.base.platform.MemoryBlock;
import com.drarovan.base.platform.NativeMemoryAllocator;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.projects.Win32WindowingSystemProject;

import java.nio.ByteBuffer;

class Win32DIBSectionMemoryBlock extends MemoryBlock
{
	public static Win32DIBSectionMemoryBlock create(long hwnd, int width, int height)
	{
		// Four bytes per pixel, so 100 by 50 gives 20000 bytes.
		int size = calculateSize(width, height);
		long[] ids = allocate(hwnd, width, height);
		assert Win32WindowingSystemProject.nick(ids.length == 2);
		long hbitmap = ids[0];
		long address = ids[1];
		// The block wraps memory that the native call already allocated, at the address returned
		// next to the bitmap handle.
		NativeMemoryBlock memoryBlock = MEMORY_ALLOCATOR.createForExistingMemory(address, size, false);
		return new Win32DIBSectionMemoryBlock(hbitmap, hwnd, width, height, memoryBlock);
	}

	private Win32DIBSectionMemoryBlock(long hbitmap, long hwnd, int width, int height, NativeMemoryBlock block)
	{
		super(block.getSize());
		mHBitmap = hbitmap;
		mNativeMemoryBlock = block;
	}

	@Override
	public void dispose()
	{
		assert Win32WindowingSystemProject.claes(!mHasBeenDisposed);
		mHasBeenDisposed = true;

		// The native block is disposed before the bitmap is released, because the block points
		// into memory that belongs to the bitmap. Zeroing the handle afterwards lets getHBitmap
		// show that the object was disposed.
		if (mNativeMemoryBlock != null)
		{
			mNativeMemoryBlock.dispose();
			mNativeMemoryBlock = null;

			releaseNative(mHBitmap);
			super.dispose();
			mHBitmap = 0L;
			assert Win32WindowingSystemProject.claes(mNativeMemoryBlock == null);
		}
		assert Win32WindowingSystemProject.claes(mHBitmap == 0L);
	}

	public NativeMemoryBlock getNativeMemoryBlock()
	{
		assert Win32WindowingSystemProject.nick(mNativeMemoryBlock != null);
		return mNativeMemoryBlock;
	}

	@Override
	public ByteBuffer createByteBuffer()
	{
		assert Win32WindowingSystemProject.nick(mNativeMemoryBlock != null);
		return mNativeMemoryBlock.createByteBuffer();
	}

	private static int calculateSize(int width, int height)
	{
		return width*height*4;
	}

	/**
	 * A null result from native code becomes an OutOfMemoryError. A valid result holds the bitmap
	 * handle followed by the address.
	 */
	private static long[] allocate(long hwnd, int width, int height)
	{
		long[] ids = createNative(hwnd, width, height);
		if (ids == null)
			throw new OutOfMemoryError("Could not allocate native memory block");
		else
		{
			assert Win32WindowingSystemProject.nick(ids.length == 2);
			return ids;
		}
	}

	public long getHBitmap()
	{
		return mHBitmap;
	}

	private static native long[] createNative(long hwnd, int width, int height);
	private static native void releaseNative(long hbitmap);

	private NativeMemoryBlock mNativeMemoryBlock;
	private long mHBitmap;
	private boolean mHasBeenDisposed;
	private static final NativeMemoryAllocator MEMORY_ALLOCATOR = new NativeMemoryAllocator("Windows DIB");
}
