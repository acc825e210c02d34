/*
 * Signal event whose source is the ITopLevelWidget it concerns; it carries no other data.
 */
package com.drarovan.widget.base.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.base.iface.ITopLevelWidget;

public class TopLevelWidgetLayoutChangedEvent extends SignalEvent {
    public TopLevelWidgetLayoutChangedEvent(ITopLevelWidget source) {
        super(source);
    }
}
