/*
 * Cell contract whose only addition is a definition narrowed to IDataSourceDropAreaWidget.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface IDataSourceDropAreaWidgetBase extends ICellWidget {
    @Override
    ObjectClassDefinition<? extends IDataSourceDropAreaWidget> getDefinition();
}
