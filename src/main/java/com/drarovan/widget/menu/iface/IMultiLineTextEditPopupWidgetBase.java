/*
 * Bordered cell widget base whose only member narrows getDefinition, so the definition describes
 * IMultiLineTextEditPopupWidget.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IBorderedCellWidget;

/**
 * A popup for editing multi-line text.
 */
public interface IMultiLineTextEditPopupWidgetBase extends IBorderedCellWidget {

    @Override
    ObjectClassDefinition<? extends IMultiLineTextEditPopupWidget> getDefinition();

}
