package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * Base of the mouse events. Unlike PointerEvent, which fixes its pointer ID at construction, this
 * keeps the ID in a mutable field.
 */
public abstract class MouseEvent extends InputEventWithPosition {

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
   public MouseEvent( //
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

      // All position, button and modifier data is forwarded unchanged; this class only adds the
      // pointer ID.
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
   public int getPointerID() {
      return mPointerID;
   }


   /**
    * Accepts any int without checks, including NO_POINTER_ID to restore the default.
    */
   public void setPointerID(int pointerID) {
      mPointerID = pointerID;
   }

   /**
    * Every mouse event reports NO_POINTER_ID until setPointerID is called.
    */
   private int mPointerID = PointerEvent.NO_POINTER_ID;
}
