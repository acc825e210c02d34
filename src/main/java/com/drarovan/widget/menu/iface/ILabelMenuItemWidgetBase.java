/*
 * Menu item base that only narrows getDefinition to ILabelMenuItemWidget.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ILabelMenuItemWidgetBase extends IMenuItemWidget {

    @Override
    ObjectClassDefinition<? extends ILabelMenuItemWidget> getDefinition();

}
