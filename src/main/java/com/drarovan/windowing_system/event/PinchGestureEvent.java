package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A PinchGestureEvent is generated when a finger pinch gesture occurs.
 */
public class PinchGestureEvent extends GestureEvent {

   /**
    * Public constructor.
    * 
    * @param windowHandleUnderCursor the window handle of the top-level window under the first
    *           finger
    * @param systemNanoTime the system nanotime (from System#nanoTime) at which this event occurred
    * @param modifiers the currently pressed modifiers
    * @param capsLockPressed whether any caps lock is pressed
    * @param priorMouseButtons the buttons which were pressed prior to the event
    * @param x the average x position of the event in windowHandleUnderCursor's coordinate system
    * @param y the average y position of the event in windowHandleUnderCursor's coordinate system
    * @param screenX the average x position of the event in screen coordinates
    * @param screenY the average y position of the event in screen coordinates
    * @param deltaX the change in the average x position since the last x position of the pointer in
    *           HT pixels if the delta is not available, the value is set to zero
    * @param deltaY the change in the average y position since the last y position of the pointer in
    *           HT pixels if the delta is not available, the value is set to zero
    * @param magnification the delta magnification
    * @param numberOfFingers the number of finger involved in the gesture
    * @param pointerId the ID for this pointer
    */
   public PinchGestureEvent( //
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
         double deltaY, //
         double magnification, //
         int numberOfFingers, //
         int pointerId //
   ) {

      // The finger count and pointer id are handed to GestureEvent; only the magnification is kept
      // here.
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
            deltaY, //
            numberOfFingers, //
            pointerId //
      );

      mMagnification = magnification;
   }

   /**
    * Always NO_POINTER_ID, whatever pointerId was given to the constructor.
    */
   @Override
   public int getPointerID() {
      return PointerEvent.NO_POINTER_ID;
   }

   /**
    * A change in magnification for this event, not a running total.
    */
   public double getMagnification() {
      return mMagnification;
   }

   @Override
   public String toString() {
      // The label "steps" prints the magnification. The finger count is not printed.
      return "PinchGestureEvent[" //
            + "x=" + getX() //
            + ",y=" + getY() //
            + ",screenX=" + getScreenX() //
            + ",screenY=" + getScreenY() //
            + ",deltaX=" + getDeltaX() //
            + ", deltaY=" + getDeltaY() //
            + ",modifiers=" + getModifiers() //
            + ", capsLock=" + isCapsLockPressed() //
            + ", mouseButtons=" + getMouseButtons() //
            + ",time=" + getSystemMsTime() //
            + ",steps=" + mMagnification //
            + "]";
   }

   private final double mMagnification;
}
