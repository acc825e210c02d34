/*
 * Represents a touch or pen contact starting on a widget. It fills in what a press cannot yet know
 * before calling PointerEvent: zero time and distance since the press, and a maximum contact size
 * equal to the current contact area's size.
 */
package com.drarovan.widget.event;

import com.drarovan.base.geom.DoubleRectangle;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.PenButton;
import com.drarovan.windowing_system.event.PointerType;

import java.util.EnumSet;

// *****************************************************************************************************************
public class PointerPressedEvent extends PointerEvent
// *****************************************************************************************************************
{
    // ============================================== PUBLIC =========================================================

    public PointerPressedEvent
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
        int pointerID,
        DoubleRectangle contactArea,
        EnumSet<PenButton> penButtons,
        boolean supportsPressure,
        double pressure
    )
    {
        // contactArea is dereferenced for its width and height before the superclass runs, so a
        // null area throws here. The four since-press values are fixed at zero, because the press
        // is the reference point later events measure from.
        super
        (
            target, time, pointerType, modifiers, isCapsLockPressed,
            targetX, targetY, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY,
            contactArea.getWidth(), contactArea.getHeight(), 
            pointerID, 
            0, 0.0, 0.0, 0.0,
            contactArea, penButtons,
            supportsPressure, pressure
        );
    }

    @Override
    public String toString()
    {
        // The text is labelled TouchPressedEvent whatever the pointer type. It prints the pointer
        // ID but not the type, contact area, pen buttons or pressure.
        return "TouchPressedEvent[x=" + getX() + ",y=" + getY() + ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() + ",modifiers=" + getModifiers() +
               ", ID=" + getPointerID() + "]";
    }
}
