/*
 * Abstract drop event that passes its arguments to DragOverOrDropEvent and adds a toString.
 * Concrete subclasses must implement updateDropAction, which runs when the actual drop action is
 * set.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

public abstract class DropEvent extends DragOverOrDropEvent
{
    protected DropEvent(TopLevelWindowHandle windowHandle,
                        long systemNanoTime,
                        Modifiers modifiers,
                        boolean isCapsLockPressed,
                        MouseButtons mouseButtons,
                        double x, double y, double screenX, double screenY,
                        double deltaX, double deltaY,
                        ClipboardContents clipboardContents)
    {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons, x, y, screenX, screenY,
                deltaX, deltaY, clipboardContents);
    }

    @Override
    public String toString()
    {
        // The text shows position, screen position, deltas, modifiers, caps lock, buttons and time
        // in milliseconds; the chosen drop action and clipboard contents are not printed.
        return "DropEvent[" +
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
