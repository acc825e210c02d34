/*
 * Represents a mouse button press and passes position, deltas, button and prior click count to
 * MouseButtonEvent. That parent asserts that the button is non-null and that the count is not
 * negative. The constructor here also asserts that the button state given with the event already
 * shows this button as down.
 */
package com.drarovan.windowing_system.event;

import static com.drarovan.projects.WindowingSystemCoreProject.nick;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class MouseButtonPressedEvent extends MouseButtonEvent {
    public MouseButtonPressedEvent(TopLevelWindowHandle windowHandle,
            long systemNanoTime, Modifiers modifiers,
            boolean isCapsLockPressed, MouseButtons mouseButtons,
            MouseButton button,
            double x, double y, double screenX, double screenY, double deltaX, double deltaY,
            int priorClickCount) {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons,
                button, x, y, screenX, screenY,
                deltaX, deltaY, priorClickCount);

        // The button state is expected to include the new press already, so a press of SELECTION
        // must arrive with SELECTION marked as pressed in mouseButtons.
        assert nick(mouseButtons.isPressed(button));        // (should be pressed already)
    }

    @Override
    public String toString() {
        // Lists the position in both coordinate spaces, the deltas, the modifiers, the buttons,
        // the time in milliseconds and the prior click count.
        return "MouseButtonPressedEvent[" + "button=" + getButton() + ",x=" + getX() + ",y=" + getY() +
                ",screenX=" + getScreenX() + ",screenY=" + getScreenY() +
                ",deltaX=" + getDeltaX() + ", deltaY=" + getDeltaY() +
                ",modifiers=" + getModifiers() + ", capsLock=" + isCapsLockPressed() +
                ", mouseButtons=" + getMouseButtons() +
                ",time=" + getSystemMsTime() +
                ",priorClickCount=" + getPriorClickCount() + "]";
    }
}
