/*
 * Toggle item base that only narrows getDefinition to ICheckMenuItemWidget.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ICheckMenuItemWidgetBase extends IToggleMenuItemWidget {

    @Override
    ObjectClassDefinition<? extends ICheckMenuItemWidget> getDefinition();

}
