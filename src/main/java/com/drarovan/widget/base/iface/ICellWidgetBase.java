/*
 * Single-child widget contract whose only addition is a definition narrowed to ICellWidget.
 */
package com.drarovan.widget.base.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;

public interface ICellWidgetBase extends ISingleChildWidget {
    @Override
    ObjectClassDefinition<? extends ICellWidget> getDefinition();
}
