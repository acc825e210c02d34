/*
 * Declares a shortcut preferences model holding a one-to-many collection of
 * IShortcutPreferencesSettings. The collection can be read as a list, through the relationship, or
 * by count, position and index lookup.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IShortcutPreferencesBase
        extends IModelObject {
    public ObjectClassDefinition<? extends IShortcutPreferences> getDefinition();

    /**
     * No add, remove or listener methods are declared for this collection in this interface.
     */
    public List<? extends IShortcutPreferencesSettings> getShortcutPreferencesSettings();

    public OneToManyRelationship<? extends IShortcutPreferencesSettings> getShortcutPreferencesSettingsRelationship();

    public int getShortcutPreferencesSettingsCount();

    public IShortcutPreferencesSettings getShortcutPreferencesSettingsAt(int index);

    public int getShortcutPreferencesSettingsIndex(IShortcutPreferencesSettings value);
}
