/*
 * Requires every default mapping set to supply its own loading, with the subclass fixing the
 * concrete mappings type.
 */
package com.drarovan.widget.prefs.shortcuts;

public abstract class DefaultAvailableShortcutMappings<ShortcutMappingsType extends ShortcutMappings>
        extends AvailableShortcutMappings<ShortcutMappingsType> {
    protected DefaultAvailableShortcutMappings() {
    }

    @Override
    public abstract ShortcutMappingsType loadShortcutMappings();
}
