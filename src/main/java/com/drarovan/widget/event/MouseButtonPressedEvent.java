/*
 * Represents a mouse button going down over a widget. The constructor forwards every position,
 * modifier and device value unchanged to MouseButtonEvent. It then checks that the pressed-buttons
 * set it was given already contains the reported button. toString produces a one-line text for
 * logging.
 */
package com.drarovan.widget.event;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.MouseButtons;

// *****************************************************************************************************************
public class MouseButtonPressedEvent extends MouseButtonEvent
// *****************************************************************************************************************
{
    public MouseButtonPressedEvent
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
        
        // The button set must already include the newly pressed button, so callers have to update
        // MouseButtons before building this event. The condition is evaluated only when Java
        // assertions are enabled; if they are, a null mouseButtons throws here.
        assert GuiToolkitCoreProject.nick(mouseButtons.isPressed(button));
    }

    @Override
    public String toString()
    {
        // Only the button, the three coordinate pairs, the modifiers and the click count are
        // printed; deltas, pressure and device flags are left out.
        return "MouseButtonPressedEvent[button=" + getButton() + ",x=" + getX() + ",y=" + getY() +
               ",topLevelX=" + getTopLevelX() + ",topLevelY=" + getTopLevelY() +
               ",screenX=" + getScreenX() + ",screenY=" + getScreenY() +
               ",modifiers=" + getModifiers() + ",clickCount=" + getClickCount() + "]";
    }
}
