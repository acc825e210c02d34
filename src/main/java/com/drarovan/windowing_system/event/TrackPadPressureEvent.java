/*
 * Positioned trackpad pressure input event that also keeps a stage number and a pressure value,
 * from which isForceTouch is derived.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class TrackPadPressureEvent extends InputEventWithPosition
{
   public TrackPadPressureEvent(final TopLevelWindowHandle windowHandle, final long systemNanoTime,
      final Modifiers modifiers,
      final boolean isCapsLockPressed, final MouseButtons mouseButtons, final double x, final double y,
      final double screenX,
      final double screenY, final double deltaX, final double deltaY, final int stage, final float pressure)
   {
      super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons, x, y, screenX, screenY, deltaX,
         deltaY);
      mStage = stage;
      mPressure = pressure;
   }

   /**
    * True only when the stage is exactly 2 and the pressure is exactly zero; stage 2 with pressure
    * 0.5f, or stage 1 with pressure 0, both return false.
    */
   public boolean isForceTouch()
   {
      return mStage == 2 && mPressure == 0;
   }

   /**
    * Pressure input is not tied to any pointer, so it reports PointerEvent.NO_POINTER_ID.
    */
   @Override
   public int getPointerID()
   {
      return PointerEvent.NO_POINTER_ID;
   }

   public int getStage()
   {
      return mStage;
   }

   private final int mStage;
}
