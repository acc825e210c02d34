/*
 * An abstract middle type for the drag-over and drop events; it adds no state and accepts only
 * windowing-system events.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;

public abstract class DragOverOrDropEvent extends DragAndDropEvent
{
    protected DragOverOrDropEvent(Widget target, double x, double y, com.drarovan.windowing_system.event.DragOverOrDropEvent wsEvent)
    {
        super(target, x, y, wsEvent);
    }
}
