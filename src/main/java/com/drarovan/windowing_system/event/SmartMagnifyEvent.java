/*
 * Positioned input event for a smart-magnify gesture; it passes every argument unchanged to
 * InputEventWithPosition and adds no state of its own.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class SmartMagnifyEvent extends InputEventWithPosition
{
   public SmartMagnifyEvent(final TopLevelWindowHandle windowHandle, final long systemNanoTime,
      final Modifiers modifiers,
      final boolean isCapsLockPressed, final MouseButtons mouseButtons, final double x, final double y,
      final double screenX, final double screenY,
      final double deltaX, final double deltaY)
   {
      super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons, x, y, screenX, screenY, deltaX,
         deltaY);
   }

   /**
    * The gesture is not tied to any pointer, so it reports PointerEvent.NO_POINTER_ID.
    */
   @Override
   public int getPointerID()
   {
      return PointerEvent.NO_POINTER_ID;
   }
}
