/*
 * Declares a model object holding a one-to-many collection of shortcut mappings. It offers list,
 * relationship, count, positional and index-lookup access, plus a signal that announces mapping
 * changes.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.ramona.core.IModelObject;
import com.drarovan.ramona.core.OneToManyRelationship;
import com.drarovan.ramona.core.Signal;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.prefs.event.ShortcutMappingsMappingsChangedEvent;

import java.util.List;

public interface IShortcutMappingsBase
        extends IModelObject {
    public ObjectClassDefinition<? extends IShortcutMappings> getDefinition();

    public List<? extends IShortcutMapping> getShortcutMappings();

    public OneToManyRelationship<? extends IShortcutMapping> getShortcutMappingsRelationship();

    public int getShortcutMappingCount();

    public IShortcutMapping getShortcutMappingAt(int index);

    public int getShortcutMappingIndex(IShortcutMapping value);

    /**
     * Changes are announced through a Signal of ShortcutMappingsMappingsChangedEvent rather than
     * per-value listeners. The add and remove methods below register listeners for that event
     * type.
     */
    public Signal<ShortcutMappingsMappingsChangedEvent> getMappingsChangedSignal();

    public void addMappingsChangedListener(EventListener<? super ShortcutMappingsMappingsChangedEvent> listener);

    public void removeMappingsChangedListener(EventListener<? super ShortcutMappingsMappingsChangedEvent> listener);
}
