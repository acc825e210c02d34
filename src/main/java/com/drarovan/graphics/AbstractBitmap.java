/*
 * Base for bitmaps whose pixels sit in a native memory block, described by width, height, stride
 * and format. Size is derived from stride times height, and painting delegates to a
 * GraphicsOutput. Convolution and area shifting check their arguments in Java, then pass byte
 * buffers over the block to native routines. The block is disposed with the bitmap only when the
 * bitmap was constructed as its owner.
 */
package com.drarovan.graphics;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.projects.GraphicsCoreProject;

import java.nio.ByteBuffer;

public abstract class AbstractBitmap implements Bitmap {
   static {
      // The native convolute and shiftArea methods need the libraries loaded before first use.
      GraphicsUtilities.loadLibraries();
   }

   protected AbstractBitmap(final NativeMemoryBlock memoryBlock, final int width, final int height, final int stride,
      final BitmapFormat bitmapFormat, final boolean ownsMemoryBlock) {
      assert GraphicsCoreProject.nick(memoryBlock != null);

      // Stride is in bytes per row; it may exceed the pixel bytes of a row (padding) but never
      // fall short of them.
      assert GraphicsCoreProject.nick(stride >= width * bitmapFormat.bytesPerPixel());

      mMemoryBlock = memoryBlock;
      mWidth = width;
      mHeight = height;
      mStride = stride;
      mBitmapFormat = bitmapFormat;
      mOwnsMemoryBlock = ownsMemoryBlock;
   }

   @Override
   public void dispose() {
      // A block that this bitmap does not own is left for its owner to dispose.
      if (mOwnsMemoryBlock) {
         mMemoryBlock.dispose();
      }
   }

   @Override
   public ByteBuffer createByteBuffer() {
      return mMemoryBlock.createByteBuffer();
   }

   @Override
   public NativeMemoryBlock getMemoryBlock() {
      return mMemoryBlock;
   }

   @Override
   public int getWidth() {
      return mWidth;
   }

   @Override
   public int getHeight() {
      return mHeight;
   }

   @Override
   public int getStride() {
      return mStride;
   }

   @Override
   public int getSizeInBytes() {
      // Row padding is included, e.g. stride 400 and height 50 give 20000 bytes.
      return mStride * mHeight;
   }

   @Override
   public BitmapFormat getBitmapFormat() {
      return mBitmapFormat;
   }

   @Override
   public abstract GraphicsOutput createGraphicsOutput();

   @Override
   public void paint(final GraphicsOutput g, final double x, final double y, final GraphicsOutput.Filter filter) {
      // Painting from a disposed block is caught only when assertions are enabled.
      assert GraphicsCoreProject.nick(!mMemoryBlock.hasBeenDisposed());
      g.paintOffScreenImage(this, x, y, filter);
   }

   @Override
   public void paintWithAlpha(final GraphicsOutput g, final double x, final double y, final double alpha) {
      g.paintOffScreenImageWithAlpha(this, x, y, alpha);
   }

   @Override
   public void mask(final GraphicsOutput g, final double x, final double y) {
      g.mask(this, x, y);
   }

   /**
    * Writes into this A8 bitmap the convolution of an A8 source with the same width, height and
    * stride. The kernel must be rectangular, with every row as long as the first.
    */
   public void convolute(
      final Bitmap source, final float[][] kernel, final OffScreenImage.ConvolutionMode mode, final int clippedRight,
      final int clippedBottom, final float extraOpacity) {
      assert GraphicsCoreProject.nick(mBitmapFormat == BitmapFormat.A8);
      assert GraphicsCoreProject.nick(source != null);
      assert GraphicsCoreProject.nick(source.getWidth() == mWidth);
      assert GraphicsCoreProject.nick(source.getHeight() == mHeight);
      assert GraphicsCoreProject.nick(source.getStride() == mStride);
      assert GraphicsCoreProject.nick(source.getBitmapFormat() == BitmapFormat.A8);
      // Kernel weights become fixed point scaled by 256, e.g. 0.1 becomes round(25.6) = 26.
      // Weights must lie within about -128 to 128 so the scaled values fit in a short.
      final int KERNEL_COMPENSATION_SHIFT = 8;
      final int kh = kernel.length;
      // The first row fixes the kernel width; an empty kernel array throws here.
      final int kw = kernel[0].length;
      final short[] kernel_ = new short[kw * kh];
      for (int y = 0; y < kh; ++y) {
         assert GraphicsCoreProject.nick(kernel[y].length == kw);
         for (int x = 0; x < kw; ++x) {
            // Flattens row by row, so entry (x, y) lands at x + y * kw.
            final int k = x + y * kw;
            // kernel values are stored as fixed point numbers
            kernel_[k] = (short)Math.round(kernel[y][x] * (float)(1 << KERNEL_COMPENSATION_SHIFT));
         }
      }
      // The mode goes over as its ordinal, so reordering the ConvolutionMode constants would
      // change what the native code receives.
      convolute(
         createByteBuffer(), source.createByteBuffer(), mWidth, mHeight, mStride, kw, kh,
         KERNEL_COMPENSATION_SHIFT, kernel_, mode.ordinal(), clippedRight, clippedBottom, extraOpacity);
   }

   private static native void convolute(
      final ByteBuffer destination, final ByteBuffer source, final int width, final int height, final int stride,
      final int kernelWidth, final int kernelHeight, final int kernelShift, final short[] kernel,
      final int modeOrdinal, final int clippedRight, final int clippedBottom, final float extraOpacity);

   @Override
   public void shiftArea(final int deltaX, final int deltaY, final int width, final int height) {
      // Only 32-bit-per-pixel formats are accepted.
      assert GraphicsCoreProject.nick(mBitmapFormat == BitmapFormat.ARGB32 || mBitmapFormat == BitmapFormat.RGB24_32);

      // Clamps the area to the bitmap, so oversize requests act on the whole bitmap.
      final int width_ = Math.min(width, mWidth);
      final int height_ = Math.min(height, mHeight);

      assert GraphicsCoreProject.nick(width_ <= mWidth);
      assert GraphicsCoreProject.nick(height_ <= mHeight);

      // Nothing is done when the area is empty, the shift is zero, a positive shift exceeds the
      // bitmap size, or a negative shift exceeds the area. For example, width 100 with deltaX -120
      // returns here.
      if (width_ == 0 || height_ == 0 || (deltaX == 0 && deltaY == 0) ||
         deltaX > mWidth || deltaY > mHeight ||
         (deltaX < 0 && -deltaX > width_) ||
         (deltaY < 0 && -deltaY > height_)) {
         return;
      }

      shiftArea(createByteBuffer(), deltaX, deltaY, width_, height_, mWidth, mHeight);
   }

   private static native void shiftArea(
      final ByteBuffer buffer, final int deltaX, final int deltaY, final int width, final int height,
      final int bitmapWidth, final int bitmapHeight);

   //**** Internal ******
   private final NativeMemoryBlock mMemoryBlock;

   private final int mWidth;

   private final int mHeight;

   private final int mStride;

   private final BitmapFormat mBitmapFormat;

   /**
    * Decides whether dispose also frees the memory block.
    */
   private final boolean mOwnsMemoryBlock;

}
