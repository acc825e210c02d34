package com.drarovan.widget.prefs.iface.shortcuts;

/**
 * An interface definition for a two-way input-capable widget that represents a value of shortcut contexts.
 */
public interface IShortcutContextsInputWidget
        extends IShortcutContextsInputWidgetBase {
}
