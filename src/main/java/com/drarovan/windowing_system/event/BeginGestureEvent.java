/*
 * Concrete gesture event that passes all of its arguments unchanged to GestureEvent and adds only
 * a toString for logging. GestureEvent fixes the pointer type to touch and stores the finger
 * count.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class BeginGestureEvent extends GestureEvent
{
    public BeginGestureEvent(TopLevelWindowHandle windowHandle,
                             long systemNanoTime,
                             Modifiers modifiers,
                             boolean isCapsLockPressed,
                             MouseButtons mouseButtons,
                             double x, double y, double screenX, double screenY,
                             double deltaX, double deltaY,
                             int numberOfFingers,
                             int pointerId)
    {
        // The pointer bounds are built in GestureEvent as a 2 by 2 rectangle around the screen
        // point, not taken from the caller.
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons, x, y,
                screenX, screenY, deltaX, deltaY, numberOfFingers, pointerId);
    }

    @Override
    public String toString()
    {
        // The text shows position, screen position, deltas, modifiers, caps lock, buttons and the
        // time in milliseconds from getSystemMsTime; finger count and pointer id are not included.
        return "BeginGestureEvent[" +
                "x=" + getX() +
                ",y=" + getY() +
                ",screenX=" + getScreenX() +
                ",screenY=" + getScreenY() +
                ",deltaX=" + getDeltaX() +
                ", deltaY=" + getDeltaY() +
                ",modifiers=" + getModifiers() +
                ", capsLock=" + isCapsLockPressed() +
                ", mouseButtons=" + getMouseButtons() +
                ",time=" + getSystemMsTime() +
                "]";
    }
}
