/*
 * A drag-over-or-drop event type that adds no state and is built only from a windowing-system drop
 * event.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;

public class DropEvent extends DragOverOrDropEvent
{
    public DropEvent(Widget target, double x, double y, com.drarovan.windowing_system.event.DropEvent wsEvent)
    {
        super(target, x, y, wsEvent);
    }
}
