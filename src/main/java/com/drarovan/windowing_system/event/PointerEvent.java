package com.drarovan.windowing_system.event;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;

import java.util.EnumSet;

/**
 * Base for mouse, pen and touch pointer events. The pointer ID, type and contact area are fixed at
 * construction; only the pen buttons can change.
 */
public abstract class PointerEvent extends InputEventWithPosition {

   /**
    * Sentinel for "no particular pointer". Mouse events use it as their default.
    */
   public static int NO_POINTER_ID = -1;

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
   public PointerEvent( //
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
      // The contact area is in screen coordinates and must contain (screenX, screenY). A null
      // contact area throws here when assertions are enabled.
      assert WindowingSystemCoreProject.claes(contactArea.containsPoint(screenX, screenY));
      mPointerType = pointerType;
      mPointerID = pointerID;
      mContactArea = contactArea;
   }


   @Override
   public int getPointerID() {
      return mPointerID;
   }


   public PointerType getPointerType() {
      return mPointerType;
   }


   public DoubleRectangle getContactArea() {
      return mContactArea;
   }


   /**
    * Returns the stored set itself. It is empty unless setPenButtons was called.
    */
   public EnumSet<PenButton> getPenButtons() {
      return mPenButtons;
   }


   /**
    * Only valid for PEN pointers. The set is stored as given, so a caller that later changes it
    * also changes this event.
    */
   public void setPenButtons(EnumSet<PenButton> penButtons) {
      assert WindowingSystemCoreProject.claes(mPointerType == PointerType.PEN);
      mPenButtons = penButtons;
   }

   private final int mPointerID;

   private final PointerType mPointerType;

   private final DoubleRectangle mContactArea;

   private EnumSet<PenButton> mPenButtons = EnumSet.noneOf(PenButton.class);

}
