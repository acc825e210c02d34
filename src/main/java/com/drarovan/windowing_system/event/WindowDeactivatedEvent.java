/*
 * Event for a titled window that has been deactivated; it carries only the window handle.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TitledWindowHandle;

public class WindowDeactivatedEvent extends WindowEvent<TitledWindowHandle>
{
   public WindowDeactivatedEvent(final TitledWindowHandle titledWindowHandle)
   {
      super(titledWindowHandle);
   }
}
