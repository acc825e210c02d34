/*
 * A drag-over-or-drop event type that adds no state and is built only from a windowing-system
 * drag-over event.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;

public class DragOverEvent extends DragOverOrDropEvent
{
    public DragOverEvent(Widget target, double x, double y, com.drarovan.windowing_system.event.DragOverEvent wsEvent)
    {
        super(target, x, y, wsEvent);
    }
}
