/*
 * Drop event for a drag inside an X11 display, carrying the X window id of the drag source. When
 * the base event updates its drop action, the event reports the completed drop to the display.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.DropEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

public class X11DropEvent extends DropEvent {

    /**
     * X window id of the client that started the drag; the display reads it when it completes the
     * drop.
     */
    final int mSourceWindowId;

    public X11DropEvent(TopLevelWindowHandle windowHandle, long timestamp,
                        Modifiers modifiers, boolean capsLockPressed, MouseButtons mouseButtons,
                        double x, double y, double screenX, double screenY,
                        double deltaX, double deltaY, ClipboardContents clipboardContents, int sourceWindowId) {
        super(windowHandle, timestamp, modifiers, capsLockPressed, mouseButtons, x, y, screenX, screenY, deltaX, deltaY,
                clipboardContents);
        mSourceWindowId = sourceWindowId;
    }

    @Override
    protected void updateDropAction() {
        // The cast assumes the event came from an X11Display.
        X11Display display = (X11Display) getDisplay();
        display.droppedInternally(this);
    }
}
