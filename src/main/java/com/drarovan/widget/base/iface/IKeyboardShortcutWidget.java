package com.drarovan.widget.base.iface;

/**
 * A keyboard shortcut widget
 * 
 */
public interface IKeyboardShortcutWidget extends com.drarovan.widget.base.iface.IKeyboardShortcutWidgetBase {
}
