/*
 * Narrows the add-shortcut dialog contract to keyboard shortcuts by giving its definition and
 * mapping accessors keyboard-specific return types.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IAddKeyboardShortcutDialogWidgetBase
        extends IAddShortcutDialogWidget {
    public ObjectClassDefinition<? extends IAddKeyboardShortcutDialogWidget> getDefinition();

    public IKeyboardShortcutMapping getShortcutMapping();
}
