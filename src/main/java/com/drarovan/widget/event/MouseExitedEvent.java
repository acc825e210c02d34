/*
 * Represents the mouse pointer leaving a widget, the counterpart of MouseEnteredEvent. It is a
 * MouseEvent with no extra state, only its own toString for logging.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

// *****************************************************************************************************************
public class MouseExitedEvent extends MouseEvent
// *****************************************************************************************************************
{
    public MouseExitedEvent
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
        // The values go to MouseEvent in the same order as received. The exit position, deltas and
        // device flags are stored by the superclass unchanged.
        super(target, time, modifiers, isCapsLockPressed, mouseButtons, targetX, targetY, topLevelX, topLevelY, screenX, screenY,
              deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
    }

    @Override
    public String toString()
    {
        // Like the enter event, this prints positions and modifiers but omits deltas, pressure and
        // device flags.
        return "MouseExitedEvent[x=" + getX() + ",y=" + getY() +
               ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() +
               ",modifiers=" + getModifiers() + "]";
    }
}
