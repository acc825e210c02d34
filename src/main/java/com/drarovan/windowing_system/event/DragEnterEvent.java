/*
 * Drag-and-drop event for a drag entering a window, built either from explicit fields or by
 * copying an existing positioned input event. Every field goes to DragAndDropEvent, which checks
 * the clipboard contents.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

public class DragEnterEvent extends DragAndDropEvent
{
    public DragEnterEvent(TopLevelWindowHandle windowHandle,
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
        // in milliseconds; the clipboard contents are not included.
        return "DragEnterEvent[" +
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

    /**
     * Copies the window handle, time, modifiers, caps lock state, buttons, position, screen
     * position and deltas from event, so the new event matches it in everything but type and
     * clipboard. The contents must still pass DragAndDropEvent's drag-and-drop clipboard and
     * same-display assertions.
     */
    public DragEnterEvent(InputEventWithPosition event, LocalClipboardContents clipboardContents)
    {
        super(event.getWindowHandle(), event.getSystemNanoTime(), event.getModifiers(), event.isCapsLockPressed(), event.getMouseButtons(),
                event.getX(), event.getY(), event.getScreenX(), event.getScreenY(), event.getDeltaX(), event.getDeltaY(), clipboardContents);
    }
}
