/*
 * Menu base that only narrows getDefinition to IMenuPanelWidget.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IMenuPanelWidgetBase extends IMenuWidget {

    @Override
    ObjectClassDefinition<? extends IMenuPanelWidget> getDefinition();

}
