/*
 * Holds the keyboard shortcuts bound to one action type and chooses which of them appears as the
 * primary menu shortcut. create builds the object, runs initialization before afterConstruction,
 * then asserts the invariant. updatePrimaryMenuKeyboardMapping picks the first menu-command
 * shortcut valid in the current contexts, else the first shortcut, and stores it through the
 * base-class setter. add skips duplicates, and hasShortcutForKeyAndModifiers tests whether any
 * shortcut resolves to a given combination on an operating system.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.ActionType;
import com.drarovan.widget.base.ShortcutContext;
import com.drarovan.widget.prefs.iface.shortcuts.IKeyboardShortcutMapping;
import com.drarovan.windowing_system.OSType;
import com.drarovan.windowing_system.event.Key;
import com.drarovan.windowing_system.event.KeyAndModifiers;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.List;
import java.util.Objects;

public class KeyboardShortcutMapping extends KeyboardShortcutMappingBase implements IKeyboardShortcutMapping {

    protected KeyboardShortcutMapping() {
    }


    public static KeyboardShortcutMapping create(ActionType actionType) {
        final KeyboardShortcutMapping object = new KeyboardShortcutMapping();
        object.initKeyboardShortcutMapping(actionType);
        object.afterConstruction();
        assert GuiToolkitCoreProject.nick(object.isInvariantValid());
        return object;
    }


    protected final void initKeyboardShortcutMapping(ActionType actionType) {
        assert GuiToolkitCoreProject.nick(actionType != null);
        // The parent initializer runs before this class's property initializer, so inherited state
        // is in place first.
        super.initShortcutMapping(actionType);
        initKeyboardShortcutMappingProperties();
    }


    @Override
    public KeyboardShortcutMappings getShortcutMappings() {
        return (KeyboardShortcutMappings) super.getShortcutMappings();
    }

    public void updatePrimaryMenuKeyboardMapping(List<? extends ShortcutContext> currentContexts) {
        setPrimaryMenuShortcut(calculatePrimaryMenuShortcut(currentContexts));
    }

    private KeyboardShortcut calculatePrimaryMenuShortcut(List<? extends ShortcutContext> currentContexts) {
        for (final KeyboardShortcut shortcut : this.getShortcuts()) {
            if (shortcut.isMenuCommand() && ShortcutContext.isKeyboardShortcutContextApplicable(shortcut.getContext(), currentContexts)) {
                return shortcut;
            }
        }
        // Fallback when no menu shortcut applies in the current contexts. Example: with shortcuts
        // [A not a menu command, B a menu command in another context], A is returned. The list
        // must hold at least one shortcut for index 0 to exist.
        return this.getShortcutAt(0);
    }

    public void add(boolean isMenuCommand, Modifiers modifiers, Key key, boolean isUSKey, ShortcutContext... context) {
        for (final KeyboardShortcut shortcut : getShortcuts()) {
            // A duplicate needs matching modifiers, key, context array compared element by
            // element, and menu flag. isUSKey is not compared, so a shortcut that differs only in
            // that flag is still skipped.
            if (shortcut.getModifiers().equals(modifiers) && shortcut.getKey().equals(key)
                    && Objects.deepEquals(shortcut.getContext(), context) && isMenuCommand == shortcut.isMenuCommand()) {
                return;
            }
        }
        addShortcut(KeyboardShortcut.create(isMenuCommand, modifiers, key, isUSKey, context));
    }

    public boolean hasShortcutForKeyAndModifiers(KeyAndModifiers keyAndModifiers, OSType osType) {
        for (final KeyboardShortcut shortcut : getShortcuts()) {
            // Each shortcut is resolved for the given OS before comparing, and the first match
            // returns true.
            if (shortcut.getKeyAndModifiers(osType).equals(keyAndModifiers)) {
                return true;
            }
        }
        return false;
    }
}
