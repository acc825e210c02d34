/*
 * Records a keyboard shortcut typed by the user. While grabbing input it installs a display event
 * filter that takes every key press and release, sends them to processKeyPressedEvent and
 * processKeyReleasedEvent, and passes other events through. A press of a non-modifier key stores
 * the key and modifiers and fires a shortcut change. A modifier-only press clears the stored value
 * but shows the held modifiers as text. createShortcut turns the stored combination into a
 * KeyboardShortcut and moves the OS's menu modifiers into the menu-command flag.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.DisplayEventFilter;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcutInputWidget;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.DisplayEvent;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.KeyAndModifiers;
import com.drarovan.windowing_system.event.KeyEvent;
import com.drarovan.windowing_system.event.KeyPressedEvent;
import com.drarovan.windowing_system.event.KeyReleasedEvent;
import com.drarovan.windowing_system.event.Keys;
import com.drarovan.windowing_system.event.Modifiers;

public class KeyboardShortcutInputWidget extends KeyboardShortcutInputWidgetBase
        implements IKeyboardShortcutInputWidget {
    public static KeyboardShortcutInputWidget create() {
        final KeyboardShortcutInputWidget object = new KeyboardShortcutInputWidget();
        object.initKeyboardShortcutInputWidget();
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }

    protected KeyboardShortcutInputWidget() {
    }

    protected final void initKeyboardShortcutInputWidget() {
        super.initShortcutInputWidget();
        initKeyboardShortcutInputWidgetProperties();
    }

    public KeyboardShortcut createShortcut(final ShortcutContext[] contexts) {
        // Returns null when no complete combination has been entered.
        if (mKeyAndModifiers == null) {
            return null;
        } else {
            final OSType osType = getDisplay().getDisplay().getOSType();
            Modifiers modifiers = mKeyAndModifiers.getModifiers();
            boolean isMenuCommand = false;
            // When all of the OS's menu modifiers are held, they are removed and the menu flag is
            // set. For example, menu modifier plus Shift plus S becomes Shift+S as a menu command,
            // and KeyboardShortcut adds the menu modifiers back for each OS. The US-key flag is
            // always false here.
            if (modifiers.areAllModifiersPressed(osType.getMenuShortcutModifiers())) {
                modifiers = modifiers.remove(osType.getMenuShortcutModifiers());
                isMenuCommand = true;
            }
            return KeyboardShortcut.create(isMenuCommand, modifiers, mKeyAndModifiers.getKey(), false, contexts);
        }
    }

    @Override
    protected void startGrabbingInput() {
        // Adding the filter starts capture and removing it in stopGrabbingInput ends it, so the
        // two must be paired.
        getDisplay().addEventFilter(mKeyEventFilter);
    }

    @Override
    protected void stopGrabbingInput() {
        getDisplay().removeEventFilter(mKeyEventFilter);
    }

    @Override
    protected boolean hasEnteredShortcut() {
        return mKeyAndModifiers != null;
    }

    @Override
    protected void clearImpl() {
        setKeyAndModifiers(null);
    }

    protected void processKeyPressedEvent(final KeyPressedEvent keyPressedEvent) {
        if (!keyPressedEvent.getModifiers().areAnyModifiersPressed() && keyPressedEvent.getKey() == Keys.KEY_BACKSPACE) {
            // Pressing plain backspace again while it is the entered shortcut clears it.
            if (mKeyAndModifiers != null && !mKeyAndModifiers.getModifiers().areAnyModifiersPressed() && mKeyAndModifiers.getKey() == keyPressedEvent.getKey()) {
                clear();
                // The release of this second backspace is skipped, so it cannot redraw text for
                // the shortcut that was just cleared.
                mShouldIgnoreKeyRelease = true;
                return;
            }
        }

        // Any other press resets the flag, so its release is handled again.
        mShouldIgnoreKeyRelease = false;
        updateShortcutText(keyPressedEvent);

        // Don't assign keys that are modifiers alone (even if other modifiers
        // are pressed).
        final Key key = keyPressedEvent.getKey();
        if (key != null && !key.isModifier()) {
            doSetKeyAndModifiers(keyPressedEvent.getKeyAndModifiers());
        } else {
            doSetKeyAndModifiers(null);
        }
    }

    @Override
    protected void keyAndModifiersChanged(final KeyAndModifiers oldKeyAndModifiers) {
        super.keyAndModifiersChanged(oldKeyAndModifiers);
        // Every change of the stored combination notifies shortcut listeners after the base class
        // has handled it.
        fireShortcutChanged();
    }

    protected void processKeyReleasedEvent(final KeyReleasedEvent keyReleasedEvent) {
        if (mShouldIgnoreKeyRelease) {
            return;
        }

        // Releases update the text only while no complete shortcut is stored, so an entered
        // shortcut stays shown after the keys are let go.
        if (mKeyAndModifiers == null) {
            updateShortcutText(keyReleasedEvent);
        }
    }

    private void updateShortcutText(final KeyEvent keyEvent) {
        final Key key = keyEvent.getKey();
        final OSType osType = keyEvent.getDisplay().getOSType();
        String shortcutText;
        // A non-modifier key shows the full combination. A modifier press shows the held modifiers
        // plus the pressed one. A modifier release removes that modifier from the held set and
        // shows empty text when none remain. For example, holding Shift and pressing Control shows
        // both, and releasing Control shows Shift.
        if (key != null && !key.isModifier()) {
            shortcutText = keyEvent.getKeyAndModifiers().toString(osType);
        } else if (keyEvent instanceof KeyPressedEvent) {
            final Modifiers modifiers =
                    key == null ? keyEvent.getModifiers() : key.asModifier().combineWith(keyEvent.getModifiers());
            shortcutText = modifiers.toString(osType);
        } else {
            final Modifiers modifiers =
                    key == null ? keyEvent.getModifiers() : keyEvent.getModifiers().remove(key.asModifier());
            if (modifiers == Modifiers.NONE) {
                shortcutText = "";
            } else {
                shortcutText = modifiers.toString(osType);
            }
        }

        updateShortcutText(shortcutText);
    }

    private boolean mShouldIgnoreKeyRelease;

    private final DisplayEventFilter mKeyEventFilter = new DisplayEventFilter() {
        public DisplayEvent getFilteredEvent(final DisplayEvent event) {
            // Key events are handled here and replaced by null. Every other event is returned
            // unchanged.
            if (event instanceof KeyPressedEvent) {
                processKeyPressedEvent((KeyPressedEvent) event);
                return null;
            } else if (event instanceof KeyReleasedEvent) {
                processKeyReleasedEvent((KeyReleasedEvent) event);
                return null;
            } else {
                return event;
            }
        }
    };
}
