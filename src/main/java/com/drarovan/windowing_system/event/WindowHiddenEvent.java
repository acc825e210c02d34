/*
 * Event for any kind of window handle, carrying nothing beyond it; toString gives a fixed name
 * with no window details.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent whenever a window is hidden.
 */
public class WindowHiddenEvent extends WindowEvent<WindowHandle>
{
   public WindowHiddenEvent(final WindowHandle handle)
   {
      super(handle);
   }

   @Override
   public String toString()
   {
      return "WindowHiddenEvent";
   }
}
