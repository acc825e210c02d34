/*
 * Bordered cell widget base whose only member narrows getDefinition, so the definition describes
 * ITextEditPopupWidget.
 */
package com.drarovan.widget.menu.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.IBorderedCellWidget;

/**
 * A popup for editing text.
 */
public interface ITextEditPopupWidgetBase extends IBorderedCellWidget {

    @Override
    ObjectClassDefinition<? extends ITextEditPopupWidget> getDefinition();

}
