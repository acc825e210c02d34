/*
 * Drag-over event for a drag inside an X11 display, carrying the X window id of the drag source.
 * When the base event updates its drop action, the event hands itself to the display, which works
 * out the action for that source.
 */
package com.drarovan.x11_windowing_system;

import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.DragOverEvent;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

class X11DragOverEvent extends DragOverEvent {

    /**
     * X window id of the client sending the drag; the display reads it when it decides the drop
     * action.
     */
    final int mSourceWindowId;

    public X11DragOverEvent(TopLevelWindowHandle windowHandle, long timestamp,
                            Modifiers modifiers, boolean capsLockPressed, MouseButtons mouseButtons,
                            double x, double y, double screenX, double screenY,
                            double deltaX, double deltaY, ClipboardContents clipboardContents,
                            int sourceWindowId) {
        super(windowHandle, timestamp, modifiers, capsLockPressed, mouseButtons, x, y, screenX, screenY, deltaX, deltaY,
                clipboardContents);
        mSourceWindowId = sourceWindowId;
    }

    @Override
    protected void updateDropAction() {
        // The event's display must be an X11Display; any other display causes a ClassCastException
        // here.
        X11Display display = (X11Display) getDisplay();
        display.updateDropAction(this);
    }
}
