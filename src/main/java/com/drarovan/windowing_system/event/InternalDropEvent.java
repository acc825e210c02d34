/*
 * Turns a positioned input event into a drop event that carries the given clipboard contents. It
 * copies the source event's window, time, caps lock state, buttons, positions and deltas.
 * Drop-action recomputation is turned off.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

public class InternalDropEvent extends DropEvent {
    public InternalDropEvent(InputEventWithPosition origin,
            ClipboardContents clipboardContents, DropAction requestedDropAction) {
        // A COPY request adds Control to the copied modifiers, so no modifiers become Control
        // alone; any other action keeps them unchanged.
        super(origin.getWindowHandle(), origin.getSystemNanoTime(),
                requestedDropAction == DropAction.COPY ? origin.getModifiers().combineWith(Modifiers.CONTROL) : origin.getModifiers(),
                origin.isCapsLockPressed(),
                origin.getMouseButtons(),
                origin.getX(), origin.getY(), origin.getScreenX(), origin.getScreenY(),
                origin.getDeltaX(), origin.getDeltaY(),
                clipboardContents);
    }

    /**
     * The drop action is not recomputed for internal events.
     */
    @Override
    protected void updateDropAction() {
    }
}
