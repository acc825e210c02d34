/*
 * Drag-and-drop event for a drag leaving a window; it passes every argument to DragAndDropEvent,
 * which asserts that the clipboard contents are non-null, on the window's display and from the
 * drag-and-drop clipboard, and adds a toString for logging.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

public class DragExitEvent extends DragAndDropEvent
{
    public DragExitEvent(TopLevelWindowHandle windowHandle,
                         long systemNanoTime,
                         Modifiers modifiers,
                         boolean isCapsLockPressed,
                         MouseButtons mouseButtons,
                         double x, double y, double screenX, double screenY,
                         double deltaX, double deltaY,
                         ClipboardContents clipboardContents)
    {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons, x, y, screenX, screenY, deltaX, deltaY, clipboardContents);
    }

    @Override
    public String toString()
    {
        // The text shows position, screen position, deltas, modifiers, caps lock, buttons and time
        // in milliseconds from getSystemMsTime; the clipboard contents are left out.
        return "DragExitEvent[" +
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
