package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A MouseButtonReleasedEvent is generated when a mouse button is released.
 */
public class MouseButtonReleasedEvent extends MouseButtonEvent {

   /**
    * Public constructor.
    * 
    * @param windowHandleUnderCursor the window handle of the top-level window under the cursor.
    * @param systemNanoTime the system nanotime (from System#nanoTime) at which this event occurred
    * @param modifiers the currently pressed modifiers
    * @param capsLockPressed whether any caps lock is pressed
    * @param priorMouseButtons the buttons which were pressed prior to the event
    * @param button the mouse button that changed state
    * @param x the x position of the event in windowHandleUnderCursor's coordinate system
    * @param y the y position of the event in windowHandleUnderCursor's coordinate system
    * @param screenX the x position of the event in screen coordinates
    * @param screenY the y position of the event in screen coordinates
    * @param deltaX the change in the x position since the last x position of the pointer in HT
    *           pixels if the delta is not available, the value is set to zero
    * @param deltaY the change in the y position since the last y position of the pointer in HT
    *           pixels if the delta is not available, the value is set to zero
    * @param priorClickCount the click count prior to this event. I.e., this event occurred on 
    *                        the (priorClickCount + 1)th click.
    */
   public MouseButtonReleasedEvent(TopLevelWindowHandle windowHandleUnderCursor, long systemNanoTime, Modifiers modifiers, boolean capsLockPressed,
         MouseButtons priorMouseButtons, MouseButton button, double x, double y, double screenX, double screenY, double deltaX, double deltaY,
         int priorClickCount) {
      // Button, position and click count are all forwarded to MouseButtonEvent; this class adds
      // only the released-state check and its own toString.
      super(windowHandleUnderCursor, systemNanoTime, modifiers, capsLockPressed, priorMouseButtons, button, x, y, screenX, screenY, deltaX, deltaY, priorClickCount);
      // With assertions enabled, construction fails if priorMouseButtons still reports the
      // released button as pressed. Callers must pass a mask that does not contain it.
      assert WindowingSystemCoreProject.nick(!priorMouseButtons.isPressed(button));
   }

   @Override
   public String toString() {
      // Text for logging only. The window handle is not printed, and time is the value from
      // getSystemMsTime rather than the nanotime passed in.
      return "MouseButtonReleasedEvent[" //
            + "button=" + getButton() //
            + ",x=" + getX() //
            + ",y=" + getY() //
            + ",screenX=" + getScreenX() //
            + ",screenY=" + getScreenY() //
            + ",deltaX=" + getDeltaX() //
            + ", deltaY=" + getDeltaY() //
            + ",modifiers=" + getModifiers() //
            + ", capsLock=" + isCapsLockPressed() //
            + ", mouseButtons=" + getMouseButtons() //
            + ",time=" + getSystemMsTime() //
            + ",priorClickCount=" + getPriorClickCount() //
            + "]";
   }
}
