/*
 * Describes one keyboard key: a non-negative code, a non-empty name and a label that is computed
 * when first asked for. Keys are compared by identity against Keys constants, which is how left
 * and right Shift, Control and Alt map to their modifiers.
 */
package com.drarovan.windowing_system.event;

import static com.drarovan.projects.WindowingSystemCoreProject.nick;

public final class Key {
    public int getKeyCode() {
        return mKeyCode;
    }

    public boolean isModifier() {
        // A key counts as a modifier exactly when asModifier gives something other than NONE.
        return !asModifier().equals(Modifiers.NONE);
    }

    public Modifiers asModifier() {
        // Compares references, so only the six Keys constants checked here map to a modifier; any
        // other Key object, even one with the same code, gives NONE.
        if (this == Keys.KEY_LEFT_SHIFT || this == Keys.KEY_RIGHT_SHIFT) {
            return Modifiers.SHIFT;
        } else if (this == Keys.KEY_LEFT_CONTROL || this == Keys.KEY_RIGHT_CONTROL) {
            return Modifiers.CONTROL;
        } else if (this == Keys.KEY_LEFT_ALT || this == Keys.KEY_RIGHT_ALT) {
            return Modifiers.ALT;
        } else {
            return Modifiers.NONE;
        }
    }

    public String getName() {
        return mName;
    }

    public String getLabel() {
        // When no label was passed in, it is filled in on the first call and the same string is
        // returned after that.
        if (mLabel == null) {
            mLabel = determineLabel();
            assert nick(mLabel != null);
        }

        return mLabel;
    }

    @Override
    public String toString() {
        return mName + "(" + getLabel() + ")";
    }

    Key(final int keyCode, final String name) {
        // Leaves the label null, so getLabel will fall back to the name.
        this(keyCode, name, null);
    }

    Key(final int keyCode, final String name, final String label) {
        assert nick(keyCode >= 0);
        assert nick(name != null);
        assert nick(!name.isEmpty());

        mKeyCode = keyCode;
        mName = name;
        mLabel = label;
    }

    private String determineLabel() {
        // The fallback label is the key's name.
        return mName;
    }

    private final int mKeyCode;
    private final String mName;    // Non-null, non-empty name for key.

    private String mLabel;         // Label for key, determined lazily.
}
