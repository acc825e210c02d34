package com.drarovan.graphics;

/**
 * A pixel surface whose width and height can change after creation.
 */
public interface ResizablePixelSurface
    extends PixelSurface
{
    /**
     * Changes the surface size.
     */
    void setSize (int width, int height);
}
