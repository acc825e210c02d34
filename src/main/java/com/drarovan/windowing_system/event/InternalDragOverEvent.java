/*
 * Rebuilds an existing positioned input event as a drag-over event that carries the given
 * clipboard contents. The window, time, caps lock state, buttons, positions and deltas are copied
 * from the source event. Only the requested drop action changes the modifiers. Drop-action
 * recomputation is turned off.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

public class InternalDragOverEvent extends DragOverEvent {
    public InternalDragOverEvent(InputEventWithPosition inputEvent,
            ClipboardContents clipboardContents, DropAction requestedDropAction) {
        // When COPY is requested, Control is added to the source modifiers, so Shift becomes Shift
        // plus Control; any other action keeps the source modifiers unchanged.
        super(inputEvent.getWindowHandle(), inputEvent.getSystemNanoTime(),
                requestedDropAction == DropAction.COPY ? inputEvent.getModifiers().combineWith(Modifiers.CONTROL) : inputEvent.getModifiers(),
                inputEvent.isCapsLockPressed(),
                inputEvent.getMouseButtons(),
                inputEvent.getX(), inputEvent.getY(), inputEvent.getScreenX(), inputEvent.getScreenY(),
                inputEvent.getDeltaX(), inputEvent.getDeltaY(),
                clipboardContents);
    }

    /**
     * The drop action is not recomputed for internal events.
     */
    @Override
    protected void updateDropAction() {
    }

    @Override
    public Object getReductionKey() {
        // Every instance returns the same static object, so all of them share one reduction key.
        return REDUCTION_KEY;
    }

    @Override
    public void reduce(Event eventBeingPosted) {
        super.reduce(eventBeingPosted);
    }

    static final Object REDUCTION_KEY = new Object();
}
