/*
 * Submenu item base whose only addition is a narrower definition type.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IActionSubMenuItemWidgetBase extends ISubMenuItemWidget {

    @Override
    ObjectClassDefinition<? extends IActionSubMenuItemWidget> getDefinition();

}
