/*
 * Declares a mapping from an action type id to a list of shortcuts held as a one-to-many
 * relationship.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.StringAttribute;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IShortcutMappingBase
        extends IModelObject {
    public ObjectClassDefinition<? extends IShortcutMapping> getDefinition();

    public String getActionTypeId();

    public StringAttribute getActionTypeIdAttribute();

    public List<? extends IShortcut> getShortcuts();

    public OneToManyRelationship<? extends IShortcut> getShortcutsRelationship();

    /**
     * Count, positional access and index lookup offer index-based reads alongside the list and the
     * relationship.
     */
    public int getShortcutCount();

    public IShortcut getShortcutAt(int index);

    public int getShortcutIndex(IShortcut value);
}
