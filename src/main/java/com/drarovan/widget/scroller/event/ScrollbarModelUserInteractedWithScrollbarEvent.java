/*
 * Signal event that carries nothing beyond the scrollbar model it passes to SignalEvent as its
 * source.
 */
package com.drarovan.widget.scroller.event;

import com.drarovan.ramona.core.SignalEvent;
import com.drarovan.widget.scroller.iface.IScrollbarModel;

public class ScrollbarModelUserInteractedWithScrollbarEvent extends SignalEvent
{
    public ScrollbarModelUserInteractedWithScrollbarEvent(IScrollbarModel source)
    {
        super(source);
    }
}
