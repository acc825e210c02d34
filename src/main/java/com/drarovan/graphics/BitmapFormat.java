/*
 * Pixel formats with their bytes per pixel: four for both 32-bit layouts, one for alpha-only.
 */
package com.drarovan.graphics;

public enum BitmapFormat
{
    ARGB32(4),
    RGB24_32(4),
    A8(1);

    BitmapFormat(final int bytesPerPixel)
    {
        mBytesPerPixel = bytesPerPixel;
    }

    public int bytesPerPixel()
    {
        return mBytesPerPixel;
    }

    private final int mBytesPerPixel;
}
