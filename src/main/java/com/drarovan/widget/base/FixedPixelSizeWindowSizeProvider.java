package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;

/**
 * A WindowSizeProvider which provides a fixed window width and height.
 * <p></p>
 * The width and height are expressed in pixels.
 */
public class FixedPixelSizeWindowSizeProvider implements WindowSizeProvider
{
  ///////////////////////////////////////////////////////////////////////////
  // Constructors

  /**
   * Creates a fixed WindowSize from the given width and height.
   *
   * @param width The width of this WindowSize in pixels.
   * @param height The height of this WindowSize in pixels.
   *
   * @p width and @p height must be positive.
   */
  public FixedPixelSizeWindowSizeProvider(long width, long height)
  {
    // Only asserted. With assertions disabled, zero or negative sizes are stored as given.
    assert GuiToolkitCoreProject.nick(width > 0L);
    assert GuiToolkitCoreProject.nick(height > 0L);

    mWidth = width;
    mHeight = height;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Properties


  /**
   * Returns the width of the top-level window in pixels.
   */
  public long getWidth()
  {
    return mWidth;
  }

  /**
   * Returns the height of the top-level window in pixels.
   */
  public long getHeight()
  {
    return mHeight;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Methods of WindowSizeProvider

  /** {@inheritDoc} */
  @Override
  public LongSize getDesiredWindowSize(TopLevelWidget window)
  {
    // The window argument is ignored. Every window gets the same pixel size, as a new LongSize on
    // each call.
    return new LongSize(mWidth, mHeight);
  }

  private final long mWidth;
  private final long mHeight;
}
