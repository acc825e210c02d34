/*
 * Represents a key press, adding a repeat flag to the key data stored by KeyEvent. That parent
 * maps keypad Enter to Enter. The constructor asserts that modifier keys never arrive as repeats.
 * toString lists the raw code, keys, modifiers, buttons, time and repeat flag.
 */
package com.drarovan.windowing_system.event;

import static com.drarovan.projects.WindowingSystemCoreProject.nick;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public class KeyPressedEvent extends KeyEvent {
    public boolean isRepeat() {
        return mIsRepeat;
    }

    public KeyPressedEvent(TopLevelWindowHandle windowHandle,
            long systemNanoTime, Modifiers modifiers,
            boolean isCapsLockPressed, MouseButtons mouseButtons,
            int rawKeyCode, Key key, Key usKey, boolean isRepeat) {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons,
                rawKeyCode, key, usKey);

        mIsRepeat = isRepeat;
        // The check is skipped for a null key; for a modifier key, such as left Shift, isRepeat
        // must be false.
        assert nick((key != null && key.isModifier()) ? !isRepeat : true,
                "Repeat events should not get sent for modifier key presses");
    }

    @Override
    public String toString() {
        // The time is taken from getSystemMsTime, not from the nanosecond value passed in.
        return "KeyPressedEvent[" + "rawKeyCode=" + getRawKeyCode() + ", key=" + getKey() + ", usKey=" + getUSKey() +
                ", modifiers=" + getModifiers() + ", capsLock=" + isCapsLockPressed() +
                ", mouseButtons=" + getMouseButtons() +
                ", time=" + getSystemMsTime() +
                ", repeat=" + mIsRepeat + "]";
    }

    private final boolean mIsRepeat;
}
