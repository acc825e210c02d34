package com.drarovan.graphics;

/**
 * A Surface whose size is measured in whole pixels.
 */
public interface PixelSurface
    extends Surface
{
    /**
     * The width in pixels
     */
    int getWidth ();


    /**
     * The height in pixels
     */
    int getHeight ();
}
