/*
 * Declares a cell widget bound to one shortcut preferences settings object, reachable directly or
 * through its one-to-one relationship.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IShortcutMappingsChooserWidgetBase
        extends ICellWidget {
    public ObjectClassDefinition<? extends IShortcutMappingsChooserWidget> getDefinition();

    /**
     * No setter or listener is declared, so the binding is read-only through this interface.
     */
    public IShortcutPreferencesSettings getShortcutPreferencesSettings();

    public OneToOneRelationship<? extends IShortcutPreferencesSettings> getShortcutPreferencesSettingsRelationship();
}
