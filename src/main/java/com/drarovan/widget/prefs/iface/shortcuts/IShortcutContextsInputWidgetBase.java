/*
 * Declares a cell widget for shortcut contexts that adds nothing beyond its own class definition.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IShortcutContextsInputWidgetBase
        extends ICellWidget {
    public ObjectClassDefinition<? extends IShortcutContextsInputWidget> getDefinition();
}
