/*
 * Event for a titled window whose closing was requested; it carries only the window handle.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TitledWindowHandle;

public class WindowCloseRequestEvent extends WindowEvent<TitledWindowHandle>
{
   public WindowCloseRequestEvent(final TitledWindowHandle titledWindowHandle)
   {
      super(titledWindowHandle);
   }
}
