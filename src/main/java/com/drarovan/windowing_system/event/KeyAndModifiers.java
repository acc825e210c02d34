/*
 * Pairs a key with a set of modifiers so the pair can be compared or used as a hash key. Keys are
 * matched by identity, because Key does not override equals, and modifiers are matched by their
 * mask. There are two text forms: a generic one built here and an OS-specific one produced by
 * OSType.
 */
package com.drarovan.windowing_system.event;

import static com.drarovan.projects.WindowingSystemCoreProject.nick;

import com.drarovan.windowing_system.OSType;

/**
 * A key and a set of modifiers together, used for comparison or as a hash key.
 */
public class KeyAndModifiers {
    public KeyAndModifiers(Key key, Modifiers modifiers) {
        assert nick(key != null);
        assert nick(modifiers != null);

        mKey = key;
        mModifiers = modifiers;
    }

    public Key getKey() {
        return mKey;
    }

    public Modifiers getModifiers() {
        return mModifiers;
    }

    @Override
    public int hashCode() {
        // Equal pairs share the same key object and mask, so their hashes match; for example, key
        // code 65 with Shift (mask 1) hashes to 66.
        return mKey.getKeyCode() + mModifiers.getModifierMask();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj == null || !(obj instanceof KeyAndModifiers)) {
            return false;
        }

        final KeyAndModifiers other = (KeyAndModifiers) obj;
        // Key has no equals override, so this compares key identity, while the modifiers are
        // compared by mask.
        return (mKey.equals(other.mKey) && mModifiers.equals(other.mModifiers));
    }

    @Override
    public String toString() {
        final StringBuilder stringBuilder = new StringBuilder(20);
        // The modifiers come first, then a plus sign and the key label; Control with Shift and a
        // key labelled A gives Ctrl+Shift+A, and with no modifiers only the label is shown.
        if (mModifiers.areAnyModifiersPressed()) {
            stringBuilder.append(mModifiers.toString());
            if (mKey != null)
                stringBuilder.append('+');
        }
        if (mKey != null) {
            stringBuilder.append(mKey.getLabel());
        }

        return stringBuilder.toString();
    }

    public String toString(OSType osType) {
        // Leaves all formatting to the given OS type.
        return osType.getKeyAndModifiersString(mKey, mModifiers);
    }

    private final Key mKey;
    private final Modifiers mModifiers;
}
