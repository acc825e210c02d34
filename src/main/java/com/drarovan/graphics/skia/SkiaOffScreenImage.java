/*
 * Java-side owner of a native Skia image handle, together with the image's width, height and
 * format. The handle comes either from create, which asks native code for a blank surface, or from
 * a subclass such as SkiaBitmap that builds it over existing pixels. The creating thread is
 * recorded, and dispose refuses to run on any other thread. dispose clears the handle before
 * destroying it, so repeat calls do nothing. createNativeResource and getNativeImageAddress both
 * read the current handle.
 */
package com.drarovan.graphics.skia;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.graphics.render_commands.NativeRenderCommandResourceCreatable;

import java.io.File;

public class SkiaOffScreenImage implements OffScreenImage, NativeRenderCommandResourceCreatable {
	@Override
	public void dispose() {
		// Ties destruction to the thread that ran the constructor; calling from any other thread
		// throws.
		if (mThread != Thread.currentThread()) {
			throw new IllegalStateException("Skia images must be disposed on the thread which was used to create them");
		}

		if (mSkiaOffScreenImagePtr != 0) {
			// The handle is copied and cleared before destroy, so a second dispose and
			// getNativeImageAddress both see 0 afterwards.
			long tmpPtr = mSkiaOffScreenImagePtr;
			mSkiaOffScreenImagePtr = 0;
			destroy(tmpPtr);
		}
	}

	@Override
	public GraphicsOutput createGraphicsOutput() {
		throw new IllegalStateException();
	}

	@Override
	public void graphicsOutputWasDisposed() {
		throw new IllegalStateException();
	}

	@Override
	public void paint(GraphicsOutput g, double x, double y, GraphicsOutput.Filter filter) {
		throw new IllegalStateException();
	}

	@Override
	public void paintWithAlpha(GraphicsOutput g, double x, double y, double alpha) {
		throw new IllegalStateException();
	}

	@Override
	public void mask(GraphicsOutput g, double x, double y) {
		throw new IllegalStateException();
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
	public BitmapFormat getBitmapFormat() {
		return mFormat;
	}

	@Override
	public void shiftArea(int deltaX, int deltaY, int width, int height) {
		throw new IllegalStateException();
	}

	@Override
	public void saveToPng(File file, AsyncTaskCompletedListener listener) {
		throw new IllegalStateException();
	}

	@Override
	public void convolute(OffScreenImage source, float[][] kernel, OffScreenImage.ConvolutionMode sum, int centerX, int centerY, float gamma) {
		throw new IllegalStateException();
	}

	@Override
	public long createNativeResource() {
		// Hands the current image handle to native code to build the render-command resource.
		return createNativeOffScreenImage(mSkiaOffScreenImagePtr);
	}

	public static OffScreenImage create(int width, int height, BitmapFormat format) {
		// Width, height and format ordinal go to native code, which allocates an empty surface of
		// that size.
		long skiaOffScreenImagePtr = createOffScreenSurface(width, height, format.ordinal());
		return new SkiaOffScreenImage(width, height, format, skiaOffScreenImagePtr);
	}

	public SkiaOffScreenImage(int width, int height, BitmapFormat format, long skiaOffScreenImagePtr) {
		this.mWidth = width;
		this.mHeight = height;
		this.mFormat = format;

		this.mSkiaOffScreenImagePtr = skiaOffScreenImagePtr;
		// For SkiaBitmap this records the thread that called SkiaBitmap.create.
		mThread = Thread.currentThread();
	}

	protected static native long createOffScreenSurface(int width, int height, int format);
	/**
	 * The WithContent variants take the address of existing pixels and a stride in bytes per row,
	 * instead of allocating storage.
	 */
	protected static native long createOffScreenSurfaceWithContent(long pixelsAddress, int width, int height, int stride, int format);
	protected static native long createOffScreenBitmapWithContent(long pixelsAddress, int width, int height, int stride, int format);

	private static native long createNativeOffScreenImage(long skiaOffScreenImagePtr);
	private static native void destroy(long skiaOffScreenImagePtr);

	/**
	 * A value of 0 means disposed; subclasses may read the field, but only dispose clears it.
	 */
	protected long mSkiaOffScreenImagePtr;
	protected final BitmapFormat mFormat;
	protected final int mHeight;
	protected final int mWidth;

	private final Thread mThread;

	/**
	 * Returns 0 after dispose.
	 */
	public long getNativeImageAddress() {
		return mSkiaOffScreenImagePtr;
	}

	public BitmapFormat getFormat() {
		return mFormat;
	}
}
