/*
 * Off-screen image that is also drawable, usable as a source and addressable by pixel, adding its
 * format, area shifting, asynchronous PNG saving and kernel convolution.
 */
package com.drarovan.graphics;

import com.drarovan.base.async.AsyncTaskCompletedListener;

import java.io.File;

public interface OffScreenImage extends Image, DrawableSurface, SourceSurface, PixelSurface
{
    enum ConvolutionMode { SUM, SUMABS }

    BitmapFormat getBitmapFormat();

    void shiftArea(int x, int y, int dx, int dy);

    void saveToPng(final File file, final AsyncTaskCompletedListener listener); 

    void convolute(OffScreenImage source, float[][] kernel, ConvolutionMode mode, int offsetX, int offsetY, float scale); 
}
