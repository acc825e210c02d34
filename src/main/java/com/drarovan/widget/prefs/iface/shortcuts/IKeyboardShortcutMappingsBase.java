/*
 * Narrows the mappings collection to keyboard types by overriding its definition and mapping-list
 * return types covariantly.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IKeyboardShortcutMappingsBase
        extends IShortcutMappings {
    public ObjectClassDefinition<? extends IKeyboardShortcutMappings> getDefinition();

    public List<? extends IKeyboardShortcutMapping> getShortcutMappings();
}
