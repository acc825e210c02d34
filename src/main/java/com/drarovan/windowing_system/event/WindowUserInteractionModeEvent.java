package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.WindowHandle;

/**
 * Sent when a window's user interaction mode has changed. The value of isTouch is the new value.
 */
public class WindowUserInteractionModeEvent extends WindowEvent<WindowHandle>
{
   /**
    * Only the new mode is carried; the previous mode is not kept.
    */
   public WindowUserInteractionModeEvent(final WindowHandle handle, final boolean isTouch)
   {
      super(handle);
      mIsTouch = isTouch;
   }

   /**
    * Returns the new value of isTouch.
    */
   public boolean isTouch()
   {
      return mIsTouch;
   }

   @Override
   public String toString()
   {
      // The touch flag is left out of this text; use isTouch for it.
      return "WindowUserInteractionModeEvent";
   }

   private final boolean mIsTouch;
}
