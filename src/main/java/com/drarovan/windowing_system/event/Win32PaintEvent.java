/*
 * Scheduled paint event that narrows which titled windows get painted when the graphics system
 * uses DXGI repaint events. It admits native window ids from the array given at construction plus
 * ids added afterward. Other windows, or any window when DXGI repaint events are off, get the
 * superclass's decision.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.PaintEventScheduler;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.ArrayList;
import java.util.List;

public class Win32PaintEvent extends ScheduledPaintEvent
{
   public Win32PaintEvent(final PaintEventScheduler scheduler, final long[] windowIDs,
      final long systemNanoTimeWhenExpectedToBeSeen)
   {
      super(scheduler, systemNanoTimeWhenExpectedToBeSeen);
      mWindowIDs = windowIDs;
   }

   @Override
   public boolean shouldPaintWindow(final TopLevelWindowHandle windowHandle)
   {
      // The extra filter applies only to titled windows while DXGI repaint events are on; all
      // other handles take the superclass answer.
      if(windowHandle instanceof TitledWindowHandle && usesDXGIRepaintEvent())
      {
         // Because && binds tighter than ||, a window added via addWindowToPaintInitially is
         // painted regardless of the superclass. Any other window needs both the superclass to
         // agree and its id to be in the array.
         return mInitialWindowIDs != null && mInitialWindowIDs.contains(windowHandle.getNativeWindowId()) ||
            super.shouldPaintWindow(windowHandle) && shouldPaintHwnd(windowHandle.getNativeWindowId());
      }
      else
      {
         return super.shouldPaintWindow(windowHandle);
      }
   }

   private boolean shouldPaintHwnd(final long nativeWindowId)
   {
      // Linear scan over the ids; an empty array yields false.
      for(final long windowID : mWindowIDs)
      {
         if(windowID == nativeWindowId)
         {
            return true;
         }
      }
      return false;
   }

   private boolean usesDXGIRepaintEvent()
   {
      return getDisplay().getGraphicsSystem().shouldUseDXGIRepaintEvent();
   }

   public void addWindowToPaintInitially(final long nativeWindowId)
   {
      // The list is created lazily on the first add, and duplicate ids are kept.
      if(mInitialWindowIDs == null)
      {
         mInitialWindowIDs = new ArrayList<>(4);
      }
      mInitialWindowIDs.add(nativeWindowId);
   }

   private final long[] mWindowIDs;

   // Windows that are always painted when DXGI repaint events are in use.
   private List<Long> mInitialWindowIDs;
}
