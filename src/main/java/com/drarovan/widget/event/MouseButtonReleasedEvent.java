/*
 * Represents a mouse button going up over a widget, the counterpart of MouseButtonPressedEvent.
 * The constructor forwards every value unchanged to MouseButtonEvent. It then checks that the
 * button set no longer lists the released button. toString gives a one-line log text.
 */
package com.drarovan.widget.event;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtons;

// *****************************************************************************************************************
public class MouseButtonReleasedEvent extends MouseButtonEvent
// *****************************************************************************************************************
{
    public MouseButtonReleasedEvent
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
        MouseButton button,
        int clickCount,
        boolean isAbsoluteDevice,
        boolean supportsPressure,
        double pressure
    )
    {
        super(target, time, modifiers, isCapsLockPressed, mouseButtons, targetX, targetY, topLevelX, topLevelY, screenX, screenY,
              deltaX, deltaY, button, clickCount, isAbsoluteDevice, supportsPressure, pressure);

        // This is the reverse rule of the pressed event: callers must remove the button from
        // MouseButtons before constructing this event. The check runs only with assertions
        // enabled; if it does, a null mouseButtons throws here.
        assert GuiToolkitCoreProject.nick(!mouseButtons.isPressed(button));
    }
    
    @Override
    public String toString()
    {
        // The click count is printed as given to the constructor. Deltas, pressure and device
        // flags do not appear in the text.
        return "MouseButtonReleasedEvent[button=" + getButton() + ",x=" + getX() + ",y=" + getY() +
               ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() +
               ",modifiers=" + getModifiers() + ",clickCount=" + getClickCount() + "]";
    }
}
