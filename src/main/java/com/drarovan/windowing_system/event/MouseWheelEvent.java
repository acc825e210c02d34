package com.drarovan.windowing_system.event;

import com.drarovan.base.geom.Orientation;
import com.drarovan.windowing_system.TopLevelWindowHandle;

/**
 * A MouseWheelEvent is generated when the state of a scroll wheel on a pointer changes.
 */
public class MouseWheelEvent extends MouseEvent {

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
    * @param scrollAmount the amount to scroll, in the given units
    * @param units the unit type of this event
    * @param orientation the orientation (i.e. horizontal or vertical) of this scroll
    */
   public MouseWheelEvent( //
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
         int scrollAmount, //
         MouseWheelScrollAmountUnits units, //
         Orientation orientation //
   ) {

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
      // The scroll amount has no meaning without its units. The same 3 is three wheel steps under
      // STEPS but three pixels under PIXELS.
      mScrollAmount = scrollAmount;
      // Units and orientation are stored as given, with no null check.
      mUnits = units;
      mOrientation = orientation;
   }

   /**
    * Gets the amount of scroll that has occurred.
    * 
    * @return the amount of scroll that has occurred
    */
   public int getScrollAmount() {
      // Always read this together with getUnits(). Consumers that assume steps will misread pixel
      // values from track pads.
      return mScrollAmount;
   }

   /**
    * Gets the units type for this event.
    * 
    * @return the units type for this event
    * @see MouseWheelScrollAmountUnits
    */
   public MouseWheelScrollAmountUnits getUnits() {
      return mUnits;
   }

   /**
    * Gets the orientation for this scroll.
    * 
    * @return the orientation for this scroll
    */
   public Orientation getOrientation() {
      return mOrientation;
   }

   /**
    * Indicates if this event was created by a track pad or other gestured pointer device.
    * 
    * @return whether this event was created by a track pad or other gestured pointer device
    */
   public boolean isTrackPad() {
      // False unless setIsTrackPad(true) was called after construction, because the flag is not a
      // constructor argument.
      return mIsTrackPad;
   }

   /**
    * Sets whether this event was created by a track pad or other gestured pointer device.
    * 
    * @param trackPad whether this event was created by a track pad
    */
   public void setIsTrackPad(boolean trackPad) {
      // The only mutable field of this event. Later calls overwrite earlier ones.
      mIsTrackPad = trackPad;
   }

   @Override
   public String toString() {
      // The label "steps" prints the raw scroll amount whatever the units are. The track-pad flag
      // is not printed.
      return "MouseWheelEvent[" //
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
            + ",steps=" + mScrollAmount //
            + ",units=" + mUnits //
            + ",orientation=" + mOrientation //
            + "]";
   }

   private final int mScrollAmount;
   private final MouseWheelScrollAmountUnits mUnits;
   private final Orientation mOrientation;
   /**
    * Not final, unlike the other fields, because it is set after construction.
    */
   private boolean mIsTrackPad;
}
