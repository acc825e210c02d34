/*
 * Declares the mappings editor cell widget; beyond ICellWidget it only narrows its class
 * definition type.
 */
package com.drarovan.widget.prefs.iface.shortcuts;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IShortcutMappingsEditorWidgetBase
        extends ICellWidget {
    public ObjectClassDefinition<? extends IShortcutMappingsEditorWidget> getDefinition();
}
