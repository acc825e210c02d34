package com.drarovan.windowing_system.event;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Pointer-down counterpart of PointerReleasedEvent. It carries the same data, and the type alone
 * tells them apart.
 */
public class PointerPressedEvent extends PointerEvent {

   /**
    * @param windowHandleUnderCursor the window handle of the top-level window under the cursor.
    * @param systemNanoTime the system nanotime (from System#nanoTime) at which this event occurred
    * @param pointerType the type of pointing device that caused this event
    * @param modifiers the currently pressed modifiers
    * @param capsLockPressed whether any caps lock is pressed
    * @param priorMouseButtons the buttons which were pressed prior to the event
    * @param x the x position of the event in windowHandleUnderCursor's coordinate system
    * @param y the y position of the event in windowHandleUnderCursor's coordinate system
    * @param screenX the x position of the event in screen coordinates
    * @param screenY the y position of the event in screen coordinates
    * @param deltaX the change in the x position since the last x position of the pointer in HT
    *           pixels if the delta is not available, the value is set to zero
    * @param deltaY the change in the y position since the last y position of the pointer in HT
    *           pixels if the delta is not available, the value is set to zero
    * @param pointerID an integer identifier for the pointer that caused this event. this integer
    *           identifier should be unique for all simultaneous active objects associated with a
    *           single type. Graphical mouse events should always use {@link #NO_POINTER_ID NO_POINTER_ID}.
    * @param contactArea the contact area to be associated with this event.
    */
   public PointerPressedEvent( //
         TopLevelWindowHandle windowHandleUnderCursor, //
         long systemNanoTime, //
         PointerType pointerType, //
         Modifiers modifiers, //
         boolean capsLockPressed, //
         MouseButtons priorMouseButtons, //
         double x, //
         double y, //
         double screenX, //
         double screenY, //
         double deltaX, //
         double deltaY, //
         int pointerID, //
         DoubleRectangle contactArea //
   ) {

      // Adds no state of its own. Every argument goes to PointerEvent unchanged, so the same
      // contact-area check applies.
      super(//
            windowHandleUnderCursor, //
            systemNanoTime, //
            pointerType, //
            modifiers, //
            capsLockPressed, //
            priorMouseButtons, //
            x, //
            y, //
            screenX, //
            screenY, //
            deltaX, //
            deltaY, //
            pointerID, //
            contactArea //
      );

   }
}
