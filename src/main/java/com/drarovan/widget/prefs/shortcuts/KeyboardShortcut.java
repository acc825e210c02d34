/*
 * Models one keyboard shortcut as a model object. It persists the key name and modifier mask as
 * attributes and keeps resolved Key and Modifiers objects alongside them. create builds and checks
 * an instance. afterRead rebuilds the resolved objects from the stored name and mask after
 * reading, and afterClone copies them from the source. The menu-command flag means the OS's menu
 * shortcut modifiers are added when the shortcut is used, so getModifiers(osType),
 * getKeyAndModifiers and toString report what is actually pressed on that platform. Ordering,
 * equality and hashing work on the stored mask, key and contexts.
 */
package com.drarovan.widget.prefs.shortcuts;

import static com.drarovan.projects.GuiToolkitCoreProject.nick;

import com.drarovan.base.serial.InvalidDocumentException;
import com.drarovan.base.serial.SerializationException;
import com.drarovan.ramona.core.InvariantFailedException;
import com.drarovan.ramona.core.ModelObject;
import com.drarovan.ramona.serial.ReadOptions;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcut;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.KeyAndModifiers;
import com.drarovan.windowing_system.event.Keys;
import com.drarovan.windowing_system.event.Modifiers;

import java.io.IOException;
import java.util.Objects;

public class KeyboardShortcut extends KeyboardShortcutBase implements IKeyboardShortcut {
    public static KeyboardShortcut create(
            final boolean isMenuCommand,
            final Modifiers modifiers,
            final Key key,
            final boolean isUSKey,
            final ShortcutContext[] contexts) {
        final KeyboardShortcut object = new KeyboardShortcut();
        object.initKeyboardShortcut(isMenuCommand, modifiers, key, isUSKey, contexts);
        assert nick(object.isInvariantValid());
        return object;
    }

    protected KeyboardShortcut() {
    }

    protected final void initKeyboardShortcut(
            final boolean isMenuCommand,
            final Modifiers modifiers,
            final Key key,
            final boolean isUSKey,
            final ShortcutContext[] contexts) {
        // Modifiers and key must be non-null. Contexts may be null, but each context given must be
        // non-null and registered, meaning its priority is at least zero.
        assert nick(modifiers != null);
        assert nick(key != null);
        assert nick(checkContextValid(contexts));

        super.initShortcut(contexts);
        // The persisted attributes receive the mask and key name. The resolved objects are kept
        // beside them so later calls need no lookup.
        initKeyboardShortcutProperties(isMenuCommand, modifiers.getModifierMask(), key.getName(), isUSKey);
        mModifiers = modifiers;
        mKey = key;
    }

    public void afterRead(final ReadOptions readOptions) throws IOException, SerializationException {
        super.afterRead(readOptions);
        mModifiers = Modifiers.get(mModifierMask);
        // A key name that Keys no longer knows makes the whole document invalid instead of leaving
        // mKey null, which checkInvariant rejects.
        mKey = Keys.getKey(mKeyName);
        if (mKey == null) {
            throw new InvalidDocumentException("Unknown key " + mKeyName + " used in keyboard shortcut");
        }
    }

    @Override
    public void afterClone(final ModelObject objectToClone) {
        super.afterClone(objectToClone);
        final KeyboardShortcut o = (KeyboardShortcut) objectToClone;
        mModifiers = o.mModifiers;
        mKey = o.mKey;
    }

    /**
     * Always returns true, so the assert around it fails only through the asserts inside the loop.
     */
    private boolean checkContextValid(final ShortcutContext[] contexts) {
        if (contexts != null) {
            for (final ShortcutContext kc : contexts) {
                assert nick(kc != null);
                assert nick(
                        kc.getPriority() >= 0,
                        "KeyboardShortcutContext " + kc.getId() + " not registered with application");
            }
        }
        return true;
    }

    public Modifiers getModifiers() {
        return mModifiers;
    }

    public Modifiers getModifiers(final OSType osType) {
        if (isMenuCommand()) {
            // For a menu command the OS's menu modifiers are merged into the stored ones. For
            // example, a stored Shift gives menu modifiers plus Shift on that OS. Otherwise the
            // stored modifiers are returned unchanged.
            return osType.getMenuShortcutModifiers().combineWith(mModifiers);
        } else {
            return mModifiers;
        }
    }

    public Key getKey() {
        return mKey;
    }

    public KeyAndModifiers getKeyAndModifiers(final OSType osType) {
        return new KeyAndModifiers(mKey, getModifiers(osType));
    }

    @Override
    public int compareTo(final Shortcut shortcut) {
        final KeyboardShortcut other = (KeyboardShortcut) shortcut;
        // Sorts by modifier mask, then by the difference of key codes, then by contexts. Last, a
        // menu command sorts before an otherwise equal non-menu shortcut. For the same mask, key
        // codes 65 and 66 give -1.
        if (mModifierMask < other.mModifierMask) {
            return -1;
        }
        if (mModifierMask > other.mModifierMask) {
            return 1;
        }
        int result = mKey.getKeyCode() - other.mKey.getKeyCode();
        if (result != 0) {
            return result;
        }

        result = compareContexts(other);
        if (result != 0) {
            return result;
        }

        if (mIsMenuCommand) {
            if (!other.mIsMenuCommand) {
                return -1;
            }
        } else {
            if (other.mIsMenuCommand) {
                return 1;
            }
        }

        return 0;
    }

    @Override
    public int hashCode() {
        // The hash covers key name, mask and contexts. equals also compares the menu flag, which
        // still keeps equal objects at equal hashes.
        return mKeyName.hashCode() + mModifierMask + (mContexts != null ? mContexts.hashCode() : 0);
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj != null && obj instanceof KeyboardShortcut) {
            final KeyboardShortcut other = (KeyboardShortcut) obj;
            return mKeyName.equals(other.mKeyName)
                    && mModifierMask == other.mModifierMask
                    && Objects.equals(mContexts, other.mContexts)
                    && mIsMenuCommand == other.mIsMenuCommand;
        }
        return false;
    }

    public boolean shouldIgnoreShortcutOnOS(final OSType osType) {
        // Returns true when this shortcut's own modifiers already include every menu modifier of
        // that OS.
        if (mModifiers.areAllModifiersPressed(osType.getMenuShortcutModifiers())) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String toString() {
        // Uses the local OS, so a menu command prints differently on each platform.
        return toString(OSType.getLocal());
    }

    public String toString(final OSType osType) {
        return osType.getKeyAndModifiersString(mKey, getModifiers(osType));
    }

    @Override
    public void checkInvariant() throws InvariantFailedException {
        super.checkInvariant();
        assert nick(mKey != null);
        assert nick(mModifiers != null);
    }

    private Modifiers mModifiers;
    private Key mKey;
}
