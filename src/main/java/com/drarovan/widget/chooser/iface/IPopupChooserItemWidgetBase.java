/*
 * A cell widget type, not a chooser itself, that only narrows getDefinition to
 * IPopupChooserItemWidget.
 */
package com.drarovan.widget.chooser.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface IPopupChooserItemWidgetBase extends ICellWidget
{
    ObjectClassDefinition<? extends IPopupChooserItemWidget> getDefinition();
}
