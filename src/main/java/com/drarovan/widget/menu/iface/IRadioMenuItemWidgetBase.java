/*
 * Toggle item base that only narrows getDefinition to IRadioMenuItemWidget.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IRadioMenuItemWidgetBase extends IToggleMenuItemWidget {

    @Override
    ObjectClassDefinition<? extends IRadioMenuItemWidget> getDefinition();

}
