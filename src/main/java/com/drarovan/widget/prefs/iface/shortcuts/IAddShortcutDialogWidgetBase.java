/*
 * Declares a dialog widget that holds three linked model values: a current shortcut, a conflicting
 * shortcut and a shortcut mapping, each readable directly or through its one-to-one relationship.
 * Only the current shortcut has a setter, and the conflicting shortcut is read-only through this
 * interface. Both shortcuts offer registration for value-changed listeners.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.base.values.EventListener;
import com.drarovan.base.values.ValueChangedEvent;
import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IStandardDialogWidget;

public interface IAddShortcutDialogWidgetBase
        extends IStandardDialogWidget {
    public ObjectClassDefinition<? extends IAddShortcutDialogWidget> getDefinition();

    public IShortcut getCurrentShortcut();

    public OneToOneRelationship<? extends IShortcut> getCurrentShortcutRelationship();

    public void setCurrentShortcut(IShortcut currentShortcut);

    public void addCurrentShortcutListener(EventListener<? super ValueChangedEvent<IShortcut>> listener);

    public void removeCurrentShortcutListener(EventListener<? super ValueChangedEvent<IShortcut>> listener);

    public IShortcut getConflictingShortcut();

    public OneToOneRelationship<? extends IShortcut> getConflictingShortcutRelationship();

    public void addConflictingShortcutListener(EventListener<? super ValueChangedEvent<IShortcut>> listener);

    public void removeConflictingShortcutListener(EventListener<? super ValueChangedEvent<IShortcut>> listener);

    /**
     * The mapping has a getter and a relationship but no listener methods, unlike the two
     * shortcuts.
     */
    public IShortcutMapping getShortcutMapping();

    public OneToOneRelationship<? extends IShortcutMapping> getShortcutMappingRelationship();
}
