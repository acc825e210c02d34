/*
 * Event for any kind of window handle, carrying nothing beyond it; toString gives a fixed name
 * with no window details.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent whenever a window is shown.
 */
public class WindowShownEvent extends WindowEvent<WindowHandle>
{
   public WindowShownEvent(final WindowHandle handle)
   {
      super(handle);
   }

   @Override
   public String toString()
   {
      return "WindowShownEvent";
   }
}
