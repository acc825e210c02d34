/*
 * Cairo image surface over a caller-supplied native memory block, which it describes by width,
 * height, stride and format. Stride and surface creation go through native calls that take the
 * format's ordinal. The surface frees the block on dispose only when it was told it owns the
 * block; the constructors that take no ownership flag leave that flag false. getPixel reads single
 * 32-bit pixels straight from the block.
 */
package com.drarovan.graphics.cairo;

import com.drarovan.base.color.Color;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.base.platform.NativeMemoryInputStream;
import com.drarovan.base.platform.ThreadOwned;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.projects.CairoGraphicsProject;

import java.io.IOException;
import java.nio.ByteBuffer;

public class CairoBitmapSurface extends CairoSurface
    implements ThreadOwned {
  static {
    // Loads the native library when the class is initialised, before any of the native methods
    // below can be called.
    CairoGraphicsOutput.loadLibrary();
  }

  private final NativeMemoryBlock mMemoryBlock;
  private final int mStride;
  private final int mWidth;
  private final int mHeight;
  private final BitmapFormat mFormat;
  private final boolean mOwnsMemoryBlock;

  @Override
  public Thread getOwnerThread() {
    if (mOwnsMemoryBlock && mMemoryBlock != null) {
      return mMemoryBlock.getOwnerThread();
    }
    return null;
  }

  @Override
  public void transferOwnershipToThread(final Thread t) {
    if (mOwnsMemoryBlock && mMemoryBlock != null) {
      mMemoryBlock.transferOwnershipToThread(t);
    }
  }

  /**
   * Example: a stride of 40 and a height of 3 need 120 bytes.
   */
  public static int getRequiredDataSizeForBitmapData(final int width, final int height, final BitmapFormat format) {
    return strideForWidth(format, width) * height;
  }

  /**
   * Never owns the block; the stride is computed from the format and width.
   */
  public CairoBitmapSurface(final CairoGraphicsSystem graphicsSystem, final NativeMemoryBlock memoryBlock,
      final int width, final int height, final BitmapFormat format) {
    this(graphicsSystem, memoryBlock, false, width, height, strideForWidth(format, width), format);
  }

  public CairoBitmapSurface(final CairoGraphicsSystem graphicsSystem, final NativeMemoryBlock memoryBlock, final boolean ownsMemoryBlock,
      final int width, final int height, final int stride, final BitmapFormat format) {
    // The native surface is created from the block's address before any field is set, so the size
    // assertion runs first.
    super(graphicsSystem, createForMemoryBlock(memoryBlock, width, height, stride, format));
    mMemoryBlock = memoryBlock;
    mOwnsMemoryBlock = ownsMemoryBlock;
    mStride = stride;
    mFormat = format;
    mWidth = width;
    mHeight = height;
  }

  @Override
  public void dispose() {
    // The Cairo surface is released first, because it refers to the block's address, and only then
    // is an owned block freed.
    super.dispose();
    if (mOwnsMemoryBlock) {
      mMemoryBlock.dispose();
    }
  }

  /**
   * Shares the bitmap's memory without taking ownership, so disposing this surface leaves the
   * bitmap's memory in place.
   */
  public CairoBitmapSurface(final CairoGraphicsSystem graphicsSystem, final Bitmap bitmap) {
    this(graphicsSystem, bitmap.getMemoryBlock(), bitmap.getWidth(), bitmap.getHeight(), bitmap.getBitmapFormat());
  }

  public static int strideForWidth(final BitmapFormat format, final int width) {
    assert CairoGraphicsProject.nick(format != null);
    // Let Cairo figure out the correct stride
    final int stride = strideForWidthNative(format.ordinal(), width);
    assert CairoGraphicsProject.nick(stride >= 0);
    return stride;
  }

  private static native int strideForWidthNative(int format, int width);

  private static long createForMemoryBlock(final NativeMemoryBlock memoryBlock,
      final int width, final int height, final int stride, final BitmapFormat format) {
    assert CairoGraphicsProject.nick(memoryBlock.getSize() >= getRequiredDataSizeForBitmapData(width, height, format));
    return createForAddress(memoryBlock.getAddress(), width, height, stride, format.ordinal());
  }

  /**
   * Only 4-byte formats are handled. The offset is stride * y + x * 4, so pixel (2, 3) with a
   * stride of 40 starts at byte 128. RGB24_32 goes through from0RGB, while ARGB32 keeps the top
   * byte as alpha.
   */
  public Color getPixel(final int x, final int y) throws IOException {
    if (mFormat != BitmapFormat.ARGB32 && mFormat != BitmapFormat.RGB24_32) {
      throw new IllegalStateException(" Not implemented");
    }

    final int offset = mStride * y + x * 4;
    final NativeMemoryInputStream inputStream = getMemoryBlock().createInputStream(offset, 4L);
    final int i = inputStream.readInt32();
    inputStream.close();

    return mFormat == BitmapFormat.RGB24_32 ? Color.from0RGB(i) : Color.fromARGB(i);
  }

  private static native long createForAddress(long address,
      int width,
      int height,
      int stride,
      int format)
      throws CairoException;

  public NativeMemoryBlock getMemoryBlock() {
    return mMemoryBlock;
  }

  public ByteBuffer createByteBuffer() {
    return mMemoryBlock.createByteBuffer();
  }

  public int getStride() {
    return mStride;
  }

  public BitmapFormat getFormat() {
    return mFormat;
  }

  public int getWidth() {
    return mWidth;
  }

  public int getHeight() {
    return mHeight;
  }
}
