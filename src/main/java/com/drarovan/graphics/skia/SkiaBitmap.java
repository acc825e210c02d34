/*
 * Wraps a caller-supplied block of native pixel memory as a Skia image. create passes the block's
 * address, size, stride and format ordinal to native code, which returns the image handle that the
 * superclass keeps. The bitmap keeps the block and a flag saying whether it owns it. Buffer and
 * size queries read that block. dispose releases the native image first and then frees the block
 * only when the bitmap owns it.
 */
package com.drarovan.graphics.skia;

import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.projects.SkiaGraphicsProject;

import java.nio.ByteBuffer;

public class SkiaBitmap extends SkiaOffScreenImage implements Bitmap {
	@Override
	public int getStride() {
		// Bytes per row as given at creation; rows may be padded beyond width times bytes per pixel.
		return mStride;
	}

	@Override
	public int getSizeInBytes() {
		// Counts padded rows by using stride, not width; e.g. width 10 at 4 bytes per pixel with
		// stride 48 and height 3 gives 144, not 120.
		return getStride() * getHeight();
	}

	@Override
	public ByteBuffer createByteBuffer() {
		return mPixelData.createByteBuffer();
	}

	@Override
	public NativeMemoryBlock getMemoryBlock() {
		return mPixelData;
	}

	protected SkiaBitmap(NativeMemoryBlock pixelsData, int width, int height, int stride, BitmapFormat format, long skiaOffScreenImagePtr, boolean ownsPixelData) {
		super(width, height, format, skiaOffScreenImagePtr);
		this.mPixelData = pixelsData;
		mOwnsPixelData = ownsPixelData;
		mStride = stride;
	}

	private final NativeMemoryBlock mPixelData;
	private final boolean mOwnsPixelData;
	private final int mStride;

	public static SkiaBitmap create(NativeMemoryBlock pixelsData, int width, int height, int stride,
									BitmapFormat format, boolean bitmapOwnsPixelData) {
		// The format goes across as its enum ordinal, so the native side depends on BitmapFormat's
		// declaration order.
		long skiaOffScreenImagePtr = createOffScreenBitmapWithContent(pixelsData.getAddress(), width, height, stride, format.ordinal());
		return new SkiaBitmap(pixelsData, width, height, stride, format, skiaOffScreenImagePtr, bitmapOwnsPixelData);
	}

	@Override
	public void dispose() {
		// The pixel block must still be alive here, so a caller that owns the block separately
		// must dispose the bitmap before it.
		assert SkiaGraphicsProject.alexCritical(!mPixelData.hasBeenDisposed());

		// The native image is destroyed before the memory it was built over is freed.
		super.dispose();
		if (mOwnsPixelData) {
			mPixelData.dispose();
		}

	}
}
