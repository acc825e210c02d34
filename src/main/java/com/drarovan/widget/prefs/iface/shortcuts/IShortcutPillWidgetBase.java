/*
 * Declares a cell widget bound to one shortcut. The shortcut is exposed directly and through a
 * one-to-one relationship, with no setter or listeners here.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.core.OneToOneRelationship;
import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IShortcutPillWidgetBase
        extends ICellWidget {
    public ObjectClassDefinition<? extends IShortcutPillWidget> getDefinition();

    public IShortcut getShortcut();

    public OneToOneRelationship<? extends IShortcut> getShortcutRelationship();
}
