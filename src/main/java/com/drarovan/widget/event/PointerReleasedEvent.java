/*
 * Represents a touch or pen contact ending on a widget. Unlike a press, it carries history: the
 * caller supplies the maximum contact size seen during the contact, and the time and distances
 * since the press. All of these go straight to PointerEvent.
 */
package com.drarovan.widget.event;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.PenButton;
import com.drarovan.windowing_system.event.PointerType;

import java.util.EnumSet;

// *****************************************************************************************************************
public class PointerReleasedEvent extends PointerEvent
// *****************************************************************************************************************
{
    // ============================================== PUBLIC =========================================================

    public PointerReleasedEvent
    (
        Widget target,
        long time,
        PointerType pointerType,
        Modifiers modifiers,
        boolean isCapsLockPressed,
        double targetX,
        double targetY,
        double topLevelX,
        double topLevelY,
        double screenX,
        double screenY,
        double deltaX,
        double deltaY,
        double contactWidth, 
        double contactHeight,
        int pointerID,
        int timeSincePressedInMilliseconds,
        double distanceMovedSincePressedInPixels,
        double xDistanceMovedSincePressedInPixels,
        double yDistanceMovedSincePressedInPixels,
        DoubleRectangle contactArea,
        EnumSet<PenButton> penButtons,
        boolean supportsPressure,
        double pressure
    )
    {
        // Every value is passed through in the parameter order PointerEvent expects. contactWidth
        // and contactHeight become the stored maximum contact size, independent of the final
        // contactArea. The since-press time and distances are stored as given. The target point
        // must still lie inside contactArea after the screen-to-target shift, or the assertion in
        // PointerEvent fails.
        super
        (
            target, time, pointerType, modifiers, isCapsLockPressed,
            targetX, targetY, 
            topLevelX, topLevelY, 
            screenX, screenY, 
            deltaX, deltaY,
            contactWidth, contactHeight, 
            pointerID, 
            timeSincePressedInMilliseconds, distanceMovedSincePressedInPixels, xDistanceMovedSincePressedInPixels, yDistanceMovedSincePressedInPixels,
            contactArea, penButtons, 
            supportsPressure, pressure
        );
    }
    
    @Override
    public String toString()
    {
        // The text is labelled TouchReleasedEvent whatever the pointer type. The time and distance
        // since the press, which this subclass is the main source of, are not printed.
        return "TouchReleasedEvent[x=" + getX() + ",y=" + getY() + ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() + ",modifiers=" + getModifiers() +
               ", ID=" + getPointerID() + "]";
    }
}
