/*
 * Cell contract whose only addition is a definition narrowed to ICustomWindowDragAreaWidget.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ICustomWindowDragAreaWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends ICustomWindowDragAreaWidget> getDefinition();
}
