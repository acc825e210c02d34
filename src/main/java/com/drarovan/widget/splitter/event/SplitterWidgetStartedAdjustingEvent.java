/*
 * Event object that carries the splitter widget that started an adjustment. The constructor only
 * hands that source to the SignalEvent base.
 */
package com.drarovan.widget.splitter.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.splitter.iface.ISplitterWidget;

public class SplitterWidgetStartedAdjustingEvent extends SignalEvent
{
    // ########## CONSTRUCTION ##########

    public SplitterWidgetStartedAdjustingEvent(ISplitterWidget source)
    {
        super(source);
    }
}
