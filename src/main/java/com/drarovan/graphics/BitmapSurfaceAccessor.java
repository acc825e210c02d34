/*
 * Writes 32-bit pixels straight into a byte buffer viewed as ints, with a movable origin that maps
 * caller coordinates to buffer offsets. Fills and stripe painting clip each rectangle to the
 * buffer before writing.
 */
package com.drarovan.graphics;

import com.drarovan.base.color.Color;
import com.drarovan.base.geom.DoubleRectangle;

import java.nio.ByteBuffer;
import java.nio.IntBuffer;

/**
 * Utility class for manually rendering into a bitmap.
 *
 */
public class BitmapSurfaceAccessor
{
    public BitmapSurfaceAccessor(ByteBuffer buffer, int strideInBytes, BitmapFormat format, DoubleRectangle rect, double originX, double originY)
    {
        mRect = rect;
        mStrideInPixels = strideInBytes / format.bytesPerPixel();
        mFormat = format;
        mBuffer = buffer.asIntBuffer();
        // Only four-byte formats are accepted, since all access goes through an int view; A8 is
        // rejected here.
        if (format.bytesPerPixel() != 4)
        {
            throw new IndexOutOfBoundsException("Pixels must be 32-bit in size.");
        }
        mBufferWidth = mStrideInPixels;
        // Row count is the capacity in whole strides, and the full stride, padding included,
        // counts as usable width.
        mBufferHeight = buffer.capacity() / strideInBytes;
        mOriginX = originX;
        mOriginY = originY;
    }

    public BitmapFormat getFormat()
    {
        return mFormat;
    }

    public int getStrideInPixels()
    {
        return mStrideInPixels;
    }

    public IntBuffer getBuffer()
    {
        return mBuffer;
    }

    /**
     * Adds the origin and flattens row by row, truncating to int: with origin (10, 2) and stride
     * 100, position (5, 3) maps to 15 + 5 * 100 = 515.
     */
    public int getOffsetForPosition(long x, long y)
    {
        return (int) ((x + mOriginX) + (y + mOriginY) * mStrideInPixels);
    }

    public DoubleRectangle getPaintableArea()
    {
        return mRect;
    }

    public void dispose()
    {
    }

    /**
     * Shifts the paintable rectangle opposite to the origin, so it keeps covering the same buffer
     * pixels in the new coordinates.
     */
    public void translateOrigin(double translateX, double translateY)
    {
        mOriginX += translateX;
        mOriginY += translateY;
        mRect.translate(-translateX, -translateY);
    }

    public void fillRectangle(long x, long y, int width, int height, Color color)
    {
        fillRectangle(x, y, width, height, color.getARGBValue());
    }

    public void fillRectangle(long x, long y, int width, int height, int colorRGBA)
    {
        int topLeft = getOffsetForPosition(x, y);
        // Clips columns to the buffer: origin x 10, x = -15, width 20 and a 100-pixel row give x1
        // = 5 and x2 = 20, writing buffer columns 0 to 14.
        int x1 = Math.max(0, (int)(-mOriginX - x));
        int x2 = Math.min(width, -(int)mOriginX + mBufferWidth - (int)x);

        int y1 = Math.max(0, (int)(-mOriginY - y));
        int y2 = Math.min(height, -(int)mOriginY + mBufferHeight - (int)y);

        for (int yy = y1; yy < y2; ++yy)
        {
            int offsetForRow = topLeft + yy * mStrideInPixels;

            for (int xx = x1; xx < x2; ++xx)
            {
                mBuffer.put(offsetForRow + xx, colorRGBA);
            }
        }
    }


    /**
     * Blends rgba2 over rgba1 by rgba2's alpha with 8-bit fixed-point weights, always yielding an
     * opaque pixel; at alpha 0x80, reds 200 and 100 give (200 * 128 + 100 * 128) >> 8 = 150.
     */
    public static int blendARGB(int rgba1, int rgba2)
    {
        int alpha = (rgba2 >> 24) & 0xff;
        int inv = 0x100 - alpha;
        int R = (((rgba1 >> 16) & 0xff) * inv + ((rgba2 >> 16) & 0xff) * alpha) >> 8;
        int G = (((rgba1 >> 8) & 0xff) * inv + ((rgba2 >> 8) & 0xff) * alpha) >> 8;
        int B = ((rgba1 & 0xff) * inv + (rgba2 & 0xff) * alpha) >> 8;

        return (R << 16) | (G << 8) | (B << 0) | 0xff000000;
    }

    public void paintStripedRect(long x, long y, int width, int height, int blackRGBA, int whiteRGBA, long anchorpoint, int stepSize)
    {
        int topLeft = getOffsetForPosition(x, y);
        int x1 = Math.max(0, (int)(-mOriginX - x));
        int x2 = Math.min(width, -(int)mOriginX + mBufferWidth - (int)x);

        int y1 = Math.max(0, (int)(-mOriginY - y));
        int y2 = Math.min(height, -(int)mOriginY + mBufferHeight - (int)y);

        // Stripe width is 8, 4 or 2 depending on stepSize; testing that bit of column plus row
        // makes diagonal bands of that width.
        int mask = 2;
        if (stepSize >= 4)
            mask = 4;
        if (stepSize >= 8)
            mask = 8;

        for (int yy = y1; yy < y2; ++yy)
        {
            int offsetForRow = topLeft + yy * mStrideInPixels;

            for (int xx = x1; xx < x2; ++xx)
            {
                // Stripes are anchored at anchorpoint horizontally and at the first visible row
                // vertically, and each pixel is blended over its current value.
                boolean black = ((xx - anchorpoint + yy - y1) & mask) == 0;
                mBuffer.put(offsetForRow + xx, blendARGB(mBuffer.get(offsetForRow + xx), black ? whiteRGBA : blackRGBA));
            }
        }
    }


    private final DoubleRectangle mRect;
    private final int mStrideInPixels;
    private final BitmapFormat mFormat;
    private final IntBuffer mBuffer;
    private double mOriginY;
    private double mOriginX;
    private final int mBufferWidth;
    private final int mBufferHeight;
}
