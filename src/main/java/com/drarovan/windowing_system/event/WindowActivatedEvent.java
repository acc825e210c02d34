/*
 * Event for a titled window that has been activated; it carries only the window handle.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TitledWindowHandle;

public class WindowActivatedEvent extends WindowEvent<TitledWindowHandle>
{
   public WindowActivatedEvent(final TitledWindowHandle titledWindowHandle)
   {
      super(titledWindowHandle);
   }
}
