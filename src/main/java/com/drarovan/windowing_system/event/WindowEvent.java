/*
 * Generic base for window events: it holds one window handle and derives the event's display from
 * it.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.Display;
import com.drarovan.windowing_system.WindowHandle;

/**
 * Abstract base class for events related to a window.
 */
public abstract class WindowEvent<T extends WindowHandle> extends DisplayEvent
{
   protected WindowEvent(final T handle)
   {
      this.mHandle = handle;
   }

   @Override
   public Display getDisplay()
   {
      // Looked up through the handle on each call, so a null handle given to the constructor fails
      // here with NullPointerException.
      return mHandle.getDisplay();
   }

   public T getWindowHandle()
   {
      return mHandle;
   }

   private final T mHandle;
}
