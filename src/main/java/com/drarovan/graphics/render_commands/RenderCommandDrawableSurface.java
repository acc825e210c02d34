/*
 * A drawable surface whose backing DrawableSurface is registered with the server by the
 * superclass, while its size is read from a separate PixelSurface. At most one graphics output is
 * expected at a time: createGraphicsOutput sets a flag and graphicsOutputWasDisposed clears it, so
 * the two calls must alternate. Each output is created for this resource id with the surface's
 * width and height at the moment it is created.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.graphics.DrawableSurface;
import com.drarovan.graphics.PixelSurface;
import com.drarovan.projects.GraphicsCoreProject;

import java.util.function.Supplier;

class RenderCommandDrawableSurface extends RenderCommandClientSideResource<DrawableSurface>
  implements DrawableSurface, PixelSurface
{
  public RenderCommandDrawableSurface(RenderCommandGraphicsSystem graphicsSystem,
    DrawableSurface targetResource, PixelSurface pixelSurface)
  {
    super(graphicsSystem, targetResource);
    mPixelSurface = pixelSurface;
  }

  public RenderCommandDrawableSurface(RenderCommandGraphicsSystem graphicsSystem,
    Supplier<DrawableSurface> targetResourceSupplier, PixelSurface pixelSurface)
  {
    super(graphicsSystem, targetResourceSupplier);
    mPixelSurface = pixelSurface;
  }

  @Override
  public RenderCommandGraphicsOutput createGraphicsOutput()
  {
    assert GraphicsCoreProject.alexCritical(!mHasCurrentGraphicOutput);
    mHasCurrentGraphicOutput = true;
    // The size is read from mPixelSurface on every call, so a later output picks up any size
    // change.
    return mGraphicsSystem.createSurfaceGraphicsOutput(getResourceId(), this, getWidth(), getHeight());
  }

  @Override
  public void graphicsOutputWasDisposed()
  {
    assert GraphicsCoreProject.alexCritical(mHasCurrentGraphicOutput);
    // Clearing the flag is what allows the next createGraphicsOutput call.
    mHasCurrentGraphicOutput = false;
  }

  @Override
  public int getWidth()
  {
    return mPixelSurface.getWidth();
  }

  @Override
  public int getHeight()
  {
    return mPixelSurface.getHeight();
  }

  private boolean mHasCurrentGraphicOutput = false;
  private final PixelSurface mPixelSurface;
}
