/*
 * Cell widget base whose sole member narrows getDefinition, so the definition describes
 * IMenuItemProviderCellWidget.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IMenuItemProviderCellWidgetBase extends ICellWidget {

    @Override
    ObjectClassDefinition<? extends IMenuItemProviderCellWidget> getDefinition();

}
