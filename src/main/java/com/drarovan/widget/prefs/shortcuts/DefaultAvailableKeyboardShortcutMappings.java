/*
 * Supplies the built-in keyboard shortcut set as one shared choice. Its name comes from the
 * application's localized strings, and loading it asks the running application to build the
 * default keyboard mappings.
 */
package com.drarovan.widget.prefs.shortcuts;

import com.drarovan.widget.base.GUIApplication;

public class DefaultAvailableKeyboardShortcutMappings
        extends DefaultAvailableShortcutMappings<KeyboardShortcutMappings> {
    private DefaultAvailableKeyboardShortcutMappings() {
    }

    public static final DefaultAvailableKeyboardShortcutMappings INSTANCE =
            new DefaultAvailableKeyboardShortcutMappings();

    @Override
    public String getName() {
        return GUIApplication.i18n("shorcuts.keyboard.default_mappings");
    }

    @Override
    public KeyboardShortcutMappings loadShortcutMappings() {
        return GUIApplication.getInstance().createDefaultKeyboardShortcutMappings();
    }
}
