package com.drarovan.windowing_system.event;

import com.drarovan.windowing_system.TopLevelWindowHandle;

public abstract class KeyEvent extends InputEvent {
    public int getRawKeyCode() {
        return mRawKeyCode;
    }

    public Key getKey() {
        return mKey;
    }

    /**
     * Builds a new pair on each call from the aliased key, so keypad enter and enter give equal
     * pairs.
     */
    public KeyAndModifiers getKeyAndModifiers() {
        return new KeyAndModifiers(mKey, getModifiers());
    }

    /**
     * Returns the US equivalent key of this key; that is, a key on a US keyboard in the same
     * location as the one that was pressed on the actual keyboard.
     *
     * @return the US-based equivalent key.
     */
    public Key getUSKey() {
        return mUSKey;
    }


    /**
     * True when every menu shortcut modifier of the display's OS type is down; extra modifiers do
     * not make it false.
     */
    public boolean isMenuShortcutModifierPressed() {
        return getModifiers()
                .areAllModifiersPressed(getDisplay().getOSType().getMenuShortcutModifiers());
    }

    /**
     * Removes only the menu shortcut bits and keeps every other modifier.
     */
    public Modifiers getModifiersWithoutMenuShortcutModifier() {
        return getModifiers().remove(getDisplay().getOSType().getMenuShortcutModifiers());

    }

    public KeyEvent(TopLevelWindowHandle windowHandle,
            long systemNanoTime, Modifiers modifiers,
            boolean isCapsLockPressed, MouseButtons mouseButtons,
            int rawKeyCode, Key key, Key usKey) {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons);

        mRawKeyCode = rawKeyCode;
        // (We make KEY_KEYPAD_ENTER and KEY_ENTER alias to each other)
        mKey = (key == Keys.KEY_KEYPAD_ENTER) ? Keys.KEY_ENTER : key;
        mUSKey = usKey;
    }

    private final int mRawKeyCode;
    private final Key mKey;
    private final Key mUSKey;
}
