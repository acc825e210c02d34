package com.drarovan.widget.base;

import com.drarovan.base.geom.LongSize;
import com.drarovan.projects.GuiToolkitCoreProject;

/**
 * A WindowSizeProvider which provides a fixed window width and height.
 * <p></p>
 * The width and height are expressed in DIP units.
 */
public class FixedDipSizeWindowSizeProvider implements WindowSizeProvider
{
  ///////////////////////////////////////////////////////////////////////////
  // Constructors

  /**
   * Creates a fixed WindowSize from the given width and height.
   *
   * @param width The width of this WindowSize in DIP units.
   * @param height The height of this WindowSize in DIP units.
   *
   * @p width and @p height must be positive.
   */
  public FixedDipSizeWindowSizeProvider(long width, long height)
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
   * Returns the width in DIP units.
   */
  public long getWidth()
  {
    return mWidth;
  }

  /**
   * Returns the height in DIP units.
   */
  public long getHeight()
  {
    return mHeight;
  }

  ///////////////////////////////////////////////////////////////////////////
  // Methods of WindowSizeProvider

  @Override
  public LongSize getDesiredWindowSize(TopLevelWidget window)
  {
    // Converted on every call with the given window's dipToPixel(), so the pixel result depends on
    // which window is passed.
    return new LongSize(window.dipToPixel(mWidth), window.dipToPixel(mHeight));
  }

  private final long mWidth;
  private final long mHeight;
}
