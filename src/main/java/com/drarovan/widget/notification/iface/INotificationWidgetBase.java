/*
 * Narrows the inherited cell-widget definition so it describes notification widget classes.
 */
package com.drarovan.widget.notification.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface INotificationWidgetBase extends ICellWidget
{
    @Override
    ObjectClassDefinition<? extends INotificationWidget> getDefinition();
}
