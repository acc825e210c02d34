/*
 * Signal event whose source is the IAction it reports; it declares no fields of its own.
 */
package com.drarovan.widget.base.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.base.iface.IAction;

public class ActionInvokedEvent extends SignalEvent {
    public ActionInvokedEvent(final IAction source) {
        super(source);
    }
}
