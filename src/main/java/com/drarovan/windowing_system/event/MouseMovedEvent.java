package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A MouseMovedEvent is generated whenever a mouse moves.
 */
public class MouseMovedEvent extends MouseEvent {

   /**
    * Public constructor.
    * 
    * @param windowHandleUnderCursor the window handle of the top-level window under the cursor.
    * @param systemNanoTime the system nanotime (from System#nanoTime) at which this event occurred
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
    */
   public MouseMovedEvent( //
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

      // Adds no state of its own. Every argument is forwarded unchanged and in the same order, and
      // the pointer ID starts as NO_POINTER_ID.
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

   @Override
   public String toString() {
      // Text for logging only. The window handle is left out, and time comes from getSystemMsTime
      // rather than the constructor's nanotime.
      return "MouseMovedEvent[" //
            + "x=" + getX() //
            + ",y=" + getY() //
            + ",screenX=" + getScreenX() //
            + ",screenY=" + getScreenY() //
            + ",deltaX=" + getDeltaX() //
            + ", deltaY=" + getDeltaY() //
            + ",modifiers=" + getModifiers() //
            + ", capsLock=" + isCapsLockPressed() //
            + ",mouseButtons=" + getMouseButtons() //
            + ",time=" + getSystemMsTime() //
            + "]";
   }
}
