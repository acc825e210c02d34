/*
 * Event object that carries the splitter widget that finished an adjustment. The constructor only
 * hands that source to the SignalEvent base.
 */
package com.drarovan.widget.splitter.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.splitter.iface.ISplitterWidget;

public class SplitterWidgetFinishedAdjustingEvent extends SignalEvent
{
    // ########## CONSTRUCTION ##########

    public SplitterWidgetFinishedAdjustingEvent(ISplitterWidget source)
    {
        super(source);
    }
}
