/*
 * Binds a render-command resource id to a backing object on the graphics system's server, either
 * the object itself or a supplier of it, exactly once while the resource is being constructed.
 */
package com.drarovan.graphics.render_commands;

import com.drarovan.projects.GraphicsCoreProject;

import java.util.function.Supplier;

/** Registers the given target resource (or a supplier of it) with the server under this resource's id. */
abstract class RenderCommandClientSideResource<T> extends RenderCommandResource
{
  protected RenderCommandClientSideResource(RenderCommandGraphicsSystem graphicsSystem, T targetResource)
  {
    super(graphicsSystem);

    assert GraphicsCoreProject.nick(targetResource != null);
    // Registration follows super(graphicsSystem) because it uses the id from getResourceId();
    // subclass fields such as mTargetResource or mPixelSurface are still unassigned at this point.
    graphicsSystem.mServer.registerResource(getResourceId(), targetResource);
  }

  protected RenderCommandClientSideResource(RenderCommandGraphicsSystem graphicsSystem,
    Supplier<? extends Object> targetResourceSupplier)
  {
    super(graphicsSystem);

    assert GraphicsCoreProject.nick(targetResourceSupplier != null);
    graphicsSystem.mServer.registerResourceSupplier(getResourceId(), targetResourceSupplier);
  }
}
