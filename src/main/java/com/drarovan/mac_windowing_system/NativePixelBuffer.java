/*
 * Holds native memory sized for a width-by-height bitmap in a given format, together with those
 * dimensions and the format. Every instance allocates from one shared static allocator, and
 * dispose must be called to free the block.
 */
package com.drarovan.mac_windowing_system;

import com.drarovan.base.platform.NativeMemoryAllocator;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.BitmapFormat;

public final class NativePixelBuffer implements NativeBuffer
{
    public static NativeMemoryAllocator MEMORY_ALLOCATOR = new NativeMemoryAllocator("Native Pixel Buffers");

    private final NativeMemoryBlock mNativeMemoryBlock;
    private final int mWidth;
    private final int mHeight;
    private final BitmapFormat mFormat;

    public NativePixelBuffer(final int width, final int height, final BitmapFormat format)
    {
        // The size is width times height times bytes per pixel, so 100 by 50 at 4 bytes per pixel
        // allocates 20,000 bytes.
        mNativeMemoryBlock = MEMORY_ALLOCATOR.allocate(width * height * format.bytesPerPixel());
        mWidth = width;
        mHeight = height;
        mFormat = format;
    }

    public void dispose()
    {
        mNativeMemoryBlock.dispose();
    }
    
    @Override
    public long getNativeBufferAddress()
    {
        return mNativeMemoryBlock.getAddress();
    }

    public int getWidth()
    {
        return mWidth;
    }

    public int getHeight()
    {
        return mHeight;
    }

    public BitmapFormat getFormat()
    {
        return mFormat;
    }
}
