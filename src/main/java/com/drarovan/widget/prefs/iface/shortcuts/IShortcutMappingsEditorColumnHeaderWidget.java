package com.drarovan.widget.prefs.iface.shortcuts;

/**
 * An interface definition for a widget.
 */
public interface IShortcutMappingsEditorColumnHeaderWidget
        extends IShortcutMappingsEditorColumnHeaderWidgetBase {
}
