package com.drarovan.windowing_system.event;

/**
 * Represents the unit types for mouse wheel movement.
 *
 * @see MouseWheelEvent
 */
public enum MouseWheelScrollAmountUnits {

   /**
    * The scroll amount is a number of steps of wheel movement.
    */
   STEPS,

   /**
    * The scroll amount is a number of pixels (for track pads).
    */
   PIXELS;
}
