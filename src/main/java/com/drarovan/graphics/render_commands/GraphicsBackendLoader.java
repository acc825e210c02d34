/*
 * Describes one selectable graphics backend. Its name and description are fixed at construction,
 * and subclasses report whether the backend can run on this machine and build its render command
 * server.
 */
package com.drarovan.graphics.render_commands;

/**
 * A graphics backend a display can render with. The name selects it (system property
 * com.drarovan.graphics.backend or the application's override); the description is for people.
 */
public abstract class GraphicsBackendLoader {
  protected GraphicsBackendLoader(final String name, final String description) {
    mName = name;
    mDescription = description;
  }

  public String getName() {
    return mName;
  }

  public String getDescription() {
    return mDescription;
  }

  /**
   * Whether this backend can run on this machine.
   */
  public abstract boolean isAvailable();

  /**
   * Subclasses build the RenderCommandServer that this backend renders through.
   */
  public abstract RenderCommandServer createRenderCommandServer();

  private final String mName;

  private final String mDescription;
}
