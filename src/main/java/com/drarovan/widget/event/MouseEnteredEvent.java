/*
 * Represents the mouse pointer entering a widget. It carries no button or click count, so it is
 * only a named MouseEvent with its own toString.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

// *****************************************************************************************************************
public class MouseEnteredEvent extends MouseEvent
// *****************************************************************************************************************
{
    public MouseEnteredEvent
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
        // All sixteen values go to MouseEvent in the same order as this constructor's parameters,
        // with nothing derived or checked here.
        super(target, time, modifiers, isCapsLockPressed, mouseButtons, targetX, targetY, topLevelX, topLevelY, screenX, screenY,
              deltaX, deltaY, isAbsoluteDevice, supportsPressure, pressure);
    }

    @Override
    public String toString()
    {
        // Deltas are stored by the superclass but not printed for enter events; MouseMovedEvent is
        // the variant that prints them.
        return "MouseEnteredEvent[x=" + getX() + ",y=" + getY() +
               ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() +
               ",modifiers=" + getModifiers() + "]";
    }
}
