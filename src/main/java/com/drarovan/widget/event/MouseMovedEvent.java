/*
 * Represents mouse motion over a widget. It adds no state to MouseEvent, and its toString differs
 * from the enter and exit events by also printing the deltas.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

// *****************************************************************************************************************
public class MouseMovedEvent extends MouseEvent
// *****************************************************************************************************************
{
    public MouseMovedEvent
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
        boolean isAbsoluteDevice,
        boolean supportsPressure,
        double pressure
    )
    {
        // The deltas received here are passed through unchanged; this class neither computes nor
        // checks movement.
        super(target, time, modifiers, isCapsLockPressed, mouseButtons, targetX, targetY, topLevelX, topLevelY, screenX, screenY,
              deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
    }

    @Override
    public String toString()
    {
        // Deltas come first after the target-relative position because they are the main payload
        // of a move event; pressure and device flags are not printed.
        return "MouseMovedEvent[x=" + getX() + ",y=" + getY() + ",deltaX=" + getDeltaX() + ",deltaY=" + getDeltaY() +
               ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() +
               ",modifiers=" + getModifiers() + "]";
    }
}
