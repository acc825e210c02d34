/*
 * Abstract base for pen input events that carry a window position and screen position; it adds no
 * state or behaviour of its own and only passes its constructor arguments up to
 * InputEventWithPosition.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public abstract class PenEvent extends InputEventWithPosition {

   public PenEvent( //
         TopLevelWindowHandle windowHandleUnderCursor, //
         long systemNanoTime, //
         Modifiers modifiers, //
         boolean capsLockPressed, //
         MouseButtons priorMouseButtons, //
         double x, //
         double y, //
         double screenX, //
         double screenY, //
         double deltaX, //
         double deltaY //
   ) {

      // Arguments are forwarded unchanged and in the same order, with no checks here, so any
      // validation happens in InputEventWithPosition.
      super(//
            windowHandleUnderCursor, //
            systemNanoTime, //
            modifiers, //
            capsLockPressed, //
            priorMouseButtons, //
            x, //
            y, //
            screenX, //
            screenY, //
            deltaX, //
            deltaY //
      );
   }
}
