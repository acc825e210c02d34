/*
 * Records drawing operations on a bitmap as commands in the graphics system's buffer, keyed by
 * resource ids. Size, stride, format and memory are read straight from the wrapped target bitmap.
 * Painting and masking hand this bitmap to a graphics output, which does the recording. Only one
 * graphics output may be open at a time: createGraphicsOutput sets a flag,
 * graphicsOutputWasDisposed clears it, and dispose asserts that it is clear.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.base.async.AsyncTaskCompletedListener;
import com.drarovan.base.platform.NativeMemoryBlock;
import com.drarovan.graphics.Bitmap;
import com.drarovan.graphics.BitmapFormat;
import com.drarovan.graphics.GraphicsOutput;
import com.drarovan.graphics.OffScreenImage;
import com.drarovan.projects.GraphicsCoreProject;

import java.io.File;
import java.nio.ByteBuffer;

/**
 * A client side Bitmap whose drawing operations are recorded as render commands and whose
 * properties are taken from the bitmap of the target graphics system.
 */
class RenderCommandBitmap extends RenderCommandClientSideResource<Bitmap> implements Bitmap
{
  protected RenderCommandBitmap(
      final RenderCommandGraphicsSystem graphicsSystem,
      final Bitmap targetResource)
  {
    super(graphicsSystem, targetResource);
    // Kept here as a Bitmap so the property getters below can forward to it directly.
    mTargetResource = targetResource;
  }

  @Override
  public void convolute(final OffScreenImage img,
      final float[][] kernel,
      final OffScreenImage.ConvolutionMode mode,
      final int kernelXOffset,
      final int kernelYOffset,
      final float scale)
  {
    // Event-thread checks are assertions, so they only run when assertions are enabled.
    assert GraphicsCoreProject.alexCritical(this.isEventThread());
    // Nothing is convolved here; the operation is queued on the buffer under both images' resource
    // ids and runs when the server executes it.
    getBuffer().convolute(
        getResourceId(),
        getResourceId(img),
        kernel,
        mode,
        kernelXOffset,
        kernelYOffset,
        scale);
  }

  @Override
  public void shiftArea(final int leftDeltaPixels,
      final int topDeltaPixels,
      final int pixelWidth,
      final int pixelHeight)
  {
    assert GraphicsCoreProject.alexCritical(this.isEventThread());
    getBuffer().shiftOffScreenImageArea(
        getResourceId(),
        leftDeltaPixels,
        topDeltaPixels,
        pixelWidth,
        pixelHeight);
  }

  @Override
  public void saveToPng(final File filePath, final AsyncTaskCompletedListener completedListener)
  {
    // A fresh id from the same allocator as resources names the listener. The listener is
    // registered with the server before the save command that refers to it is queued.
    final int listenerId = getGraphicsSystem().allocateResourceId();
    getGraphicsSystem().mServer.registerAsyncListener(listenerId, completedListener);
    getBuffer().saveOffScreenImageToPng(getResourceId(), filePath, listenerId);
  }

  @Override
  public void paint(final GraphicsOutput g, final double x, final double y,
      final GraphicsOutput.Filter filter)
  {
    assert GraphicsCoreProject.alexCritical(this.isEventThread());
    // Delegates to the output, so the output decides how painting this bitmap is recorded.
    g.paintOffScreenImage(this, x, y, filter);
  }

  @Override
  public void paintWithAlpha(final GraphicsOutput g,
      final double x,
      final double y,
      final double alpha)
  {
    assert GraphicsCoreProject.alexCritical(this.isEventThread());
    g.paintOffScreenImageWithAlpha(this, x, y, alpha);
  }

  @Override
  public void mask(final GraphicsOutput g, final double x, final double y)
  {
    assert GraphicsCoreProject.alexCritical(this.isEventThread());
    g.mask(this, x, y);
  }

  @Override
  public int getWidth()
  {
    // The getters read the target bitmap at once rather than going through the command buffer.
    return mTargetResource.getWidth();
  }

  @Override
  public int getHeight()
  {
    return mTargetResource.getHeight();
  }

  @Override
  public RenderCommandGraphicsOutput createGraphicsOutput()
  {
    // A second output opened before the first is disposed trips this assertion; without assertions
    // the flag is simply set again.
    assert GraphicsCoreProject.alexCritical(!mHasCurrentGraphicOutput);
    this.mHasCurrentGraphicOutput = true;
    // The output draws to this bitmap by its resource id, sized from the target's current width
    // and height.
    return mGraphicsSystem.createSurfaceGraphicsOutput(this.getResourceId(), this, getWidth(),
        getHeight());
  }

  @Override
  public void graphicsOutputWasDisposed()
  {
    assert GraphicsCoreProject.alexCritical(mHasCurrentGraphicOutput);
    this.mHasCurrentGraphicOutput = false;
  }

  @Override
  public void dispose()
  {
    // Disposing while an output is still open is caught here, before the shared release in the
    // base class.
    assert GraphicsCoreProject.alexCritical(!mHasCurrentGraphicOutput);
    super.dispose();
  }

  @Override
  public int getStride()
  {
    return mTargetResource.getStride();
  }

  @Override
  public int getSizeInBytes()
  {
    return mTargetResource.getSizeInBytes();
  }

  @Override
  public BitmapFormat getBitmapFormat()
  {
    return mTargetResource.getBitmapFormat();
  }

  @Override
  public ByteBuffer createByteBuffer()
  {
    // Both the byte buffer and the memory block are taken from the target bitmap, not built by
    // this wrapper.
    return mTargetResource.createByteBuffer();
  }

  @Override
  public NativeMemoryBlock getMemoryBlock()
  {
    return mTargetResource.getMemoryBlock();
  }

  private boolean mHasCurrentGraphicOutput = false;
  private final Bitmap mTargetResource;
}
