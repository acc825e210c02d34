/*
 * Narrows the inherited cell-widget definition so it describes notifications overlay widget
 * classes.
 */
package com.drarovan.widget.notification.iface;

import com.drarovan.ramona.reflection.ObjectClassDefinition;
import com.drarovan.widget.base.iface.ICellWidget;

public interface INotificationsOverlayWidgetBase extends ICellWidget
{
    @Override
    ObjectClassDefinition<? extends INotificationsOverlayWidget> getDefinition();
}
