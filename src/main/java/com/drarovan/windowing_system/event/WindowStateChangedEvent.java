/*
 * Event carrying a titled window's new WindowState, which the constructor asserts is not null and
 * which never changes afterward.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.TitledWindowHandle;
import com.drarovan.windowing_system.WindowState;

public class WindowStateChangedEvent extends WindowEvent<TitledWindowHandle>
{
   public WindowStateChangedEvent(final TitledWindowHandle windowHandle, final WindowState state)
   {
      super(windowHandle);
      assert WindowingSystemCoreProject.nick(state != null);
      this.mState = state;
   }

   public WindowState getState()
   {
      return mState;
   }

   @Override
   public String toString()
   {
      // Shows only the state, not which window it belongs to.
      return "WindowStateChanged" + "[state=" + mState + "]";
   }

   // BEGIN Data

   private final WindowState mState;

   // END Data
}
