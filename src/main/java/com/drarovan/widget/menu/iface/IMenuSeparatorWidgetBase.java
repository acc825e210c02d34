/*
 * Unlike the other bases here, it extends plain IWidget rather than ICellWidget, and it only
 * narrows getDefinition.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IWidget;

public interface IMenuSeparatorWidgetBase extends IWidget {

    @Override
    ObjectClassDefinition<? extends IMenuSeparatorWidget> getDefinition();

}
