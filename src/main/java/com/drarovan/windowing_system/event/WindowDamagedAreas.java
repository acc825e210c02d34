/*
 * Value object pairing a top-level window with the rectangles of it that need repainting, plus the
 * window's width and height read at construction.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.base.geom.LongRectangle;
import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.List;

public class WindowDamagedAreas
{
   public WindowDamagedAreas(final TopLevelWindowHandle windowHandle, final List<LongRectangle> damagedAreas)
   {
      mWindowHandle = windowHandle;
      // List.copyOf makes an unmodifiable copy, so later edits to the caller's list do not show
      // here. It also throws NullPointerException for a null list or a null element.
      mDamagedAreas = List.copyOf(damagedAreas);
      // The size is a snapshot; later resizes of the window do not change these values.
      mWindowWidth = windowHandle.getWidth();
      mWindowHeight = windowHandle.getHeight();

      assert WindowingSystemCoreProject.nick(damagedAreas != null);
      assert WindowingSystemCoreProject.nick(!damagedAreas.isEmpty());
   }

   public TopLevelWindowHandle getWindowHandle()
   {
      return mWindowHandle;
   }

   public long getWindowWidth()
   {
      return mWindowWidth;
   }

   public long getWindowHeight()
   {
      return mWindowHeight;
   }

   public List<LongRectangle> getDamagedAreas()
   {
      return mDamagedAreas;
   }

   private final TopLevelWindowHandle mWindowHandle;
   private final List<LongRectangle> mDamagedAreas;
   private final long mWindowWidth;
   private final long mWindowHeight;
}
