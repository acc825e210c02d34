/*
 * Specializes a shortcut mapping for keyboard shortcuts and adds a primary menu shortcut, held as
 * a one-to-one relationship with change listeners.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;

import java.util.List;

public interface IKeyboardShortcutMappingBase
        extends IShortcutMapping {
    public ObjectClassDefinition<? extends IKeyboardShortcutMapping> getDefinition();

    /**
     * Narrows the element type of the inherited list to IKeyboardShortcut; this covariant return
     * stays compatible with IShortcutMapping.getShortcuts.
     */
    public List<? extends IKeyboardShortcut> getShortcuts();

    public IKeyboardShortcut getPrimaryMenuShortcut();

    public OneToOneRelationship<? extends IKeyboardShortcut> getPrimaryMenuShortcutRelationship();

    public void addPrimaryMenuShortcutListener(EventListener<? super ValueChangedEvent<IKeyboardShortcut>> listener);

    public void removePrimaryMenuShortcutListener(EventListener<? super ValueChangedEvent<IKeyboardShortcut>> listener);
}
