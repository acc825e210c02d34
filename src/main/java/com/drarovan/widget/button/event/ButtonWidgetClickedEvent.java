/*
 * Event type carried by the clicked signal of IButtonWidgetBase; the constructor passes the button
 * to SignalEvent.
 */
package com.drarovan.widget.button.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.button.iface.IButtonWidget;

public class ButtonWidgetClickedEvent extends SignalEvent {
    public ButtonWidgetClickedEvent(final IButtonWidget target) {
        super(target);
    }
}
