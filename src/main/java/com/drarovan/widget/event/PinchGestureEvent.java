/*
 * Represents a pinch gesture over a widget. The constructor passes position, delta, pointer ID and
 * finger count to GestureEvent. It keeps the magnification itself, exposed through
 * getMagnification, and toString prints it under the label zoom.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

// *****************************************************************************************************************
public class PinchGestureEvent extends GestureEvent
// *****************************************************************************************************************
{
    // ============================================== PUBLIC =========================================================
    
    public PinchGestureEvent
    (
        Widget target,
        long time,
        Modifiers modifiers,
        boolean isCapsLockPressed,
        MouseButtons mouseButtons,
        double targetX,
        double targetY,
        double topLevelX,
        double topLevelY,
        double screenX,
        double screenY,
        double deltaX,
        double deltaY,
        int pointerID,
        int numFingers,
        double magnification
    )
    {
        // GestureEvent receives screenX and screenY before topLevelX and topLevelY, which differs
        // from this constructor's parameter order, followed by the deltas, the pointer ID and the
        // finger count.
        super
        (
            target, time, modifiers, isCapsLockPressed, mouseButtons, targetX, targetY, screenX, screenY, topLevelX, topLevelY, 
            deltaX, deltaY,
            pointerID, numFingers
        );

        // The magnification is stored unchanged; no range or sign is enforced, so a zero or
        // negative value passes through.
        mMagnification = magnification;
    }

    public double getMagnification()
    {
        return mMagnification;
    }

    @Override
    public String toString()
    {
        // The label deltaZ prints getDeltaX. deltaY, the pointer ID and the finger count are not
        // printed.
        return "PinchGestureEvent[x=" + getX() + ",y=" + getY() + 
               ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() + 
               ",deltaZ=" + getDeltaX() + 
               ",modifiers=" + getModifiers() + 
               ",zoom=" + getMagnification() + 
               "]";
    }

    // ============================================= PRIVATE =========================================================

    // --- values -----------------------------------------------------------------------------------------------------

    private final double mMagnification;
}
