/*
 * Immutable event recording that a top-level window moved to another screen, holding the display
 * id and the window's x, y, width and height as passed in.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public final class WindowChangedScreenEvent extends WindowEvent<TopLevelWindowHandle>
{
   public WindowChangedScreenEvent(final TopLevelWindowHandle windowHandle, final int displayId,
      final int x, final int y, final int width, final int height)
   {
      super(windowHandle);
      this.mDisplayId = displayId;
      this.mX = x;
      this.mY = y;
      this.mWidth = width;
      this.mHeight = height;
   }

   public int getDisplayId()
   {
      return this.mDisplayId;
   }

   public int getX()
   {
      return this.mX;
   }

   public int getY()
   {
      return this.mY;
   }

   public int getWidth()
   {
      return this.mWidth;
   }

   public int getHeight()
   {
      return this.mHeight;
   }

   /**
    * Values are stored exactly as given, with no range checks, so zero or negative sizes pass
    * through unchanged.
    */
   private final int mDisplayId;
   private final int mX;
   private final int mY;
   private final int mWidth;
   private final int mHeight;
}
