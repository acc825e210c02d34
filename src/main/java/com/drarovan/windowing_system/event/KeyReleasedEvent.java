/*
 * Represents a key release, passing its fields unchanged to KeyEvent, which maps keypad Enter to
 * Enter. It adds no state of its own.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class KeyReleasedEvent extends KeyEvent {
    public KeyReleasedEvent(TopLevelWindowHandle windowHandle,
            long systemNanoTime, Modifiers modifiers,
            boolean isCapsLockPressed, MouseButtons mouseButtons,
            int rawKeyCode, Key key, Key usKey) {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons,
                rawKeyCode, key, usKey);
    }

    @Override
    public String toString() {
        // Has the same shape as the press event's text, but without a repeat flag.
        return "KeyReleasedEvent[" + "rawKeyCode=" + getRawKeyCode() + ", key=" + getKey() + ", usKey=" + getUSKey() +
                ", modifiers=" + getModifiers() + ", capsLock=" + isCapsLockPressed() +
                ", mouseButtons=" + getMouseButtons() +
                ", time=" + getSystemMsTime() + "]";
    }
}
