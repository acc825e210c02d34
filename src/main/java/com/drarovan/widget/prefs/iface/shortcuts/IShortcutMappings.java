package com.drarovan.widget.prefs.iface.shortcuts;

/**
 * A model class definition.
 */
public interface IShortcutMappings
        extends IShortcutMappingsBase {
}
