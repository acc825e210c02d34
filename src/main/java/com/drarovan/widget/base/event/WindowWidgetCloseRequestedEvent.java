/*
 * Signal event whose source is the IWindowWidget it concerns; it carries no other data.
 */
package com.drarovan.widget.base.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.base.iface.IWindowWidget;

public class WindowWidgetCloseRequestedEvent extends SignalEvent {
    public WindowWidgetCloseRequestedEvent(final IWindowWidget source) {
        super(source);
    }
}
