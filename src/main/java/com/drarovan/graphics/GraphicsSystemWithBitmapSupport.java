/*
 * Creates bitmaps by filling in defaults and funnelling every call into the six-argument
 * createBitmap that implementations supply. The width-only form allocates a fresh native block and
 * hands it over with ownership set to true; the block form derives the stride from the format and
 * width.
 */
package com.drarovan.graphics;

import com.drarovan.base.platform.NativeMemoryBlock;

public interface GraphicsSystemWithBitmapSupport extends ClientOrServerGraphicsSystem
{
    default Bitmap createBitmap(final int width, final int height, final BitmapFormat format) 
    {
        final int stride = getBitmapStrideForWidth(format, width);
        // The byte count is an int product of height, stride and bytes per pixel, so very large
        // sizes can overflow before the allocator sees them.
        final NativeMemoryBlock memoryBlock = GraphicsSystem.BITMAP_MEMORY_ALLOCATOR.allocate(height * stride * format.bytesPerPixel());
        return createBitmap(memoryBlock, width, height, format, true);
    }

    default Bitmap createBitmap(final NativeMemoryBlock pixelsData, final int width, final int height, final BitmapFormat format, final boolean bitmapOwnsPixelData) 
    {
        return createBitmap(pixelsData, width, height, getBitmapStrideForWidth(format, width), format, bitmapOwnsPixelData);
    }
    
    Bitmap createBitmap(final NativeMemoryBlock pixelsData, final int width, final int height, final int stride, final BitmapFormat format, final boolean bitmapOwnsPixelData);

}
