/*
 * A drag-and-drop event type that adds no state. It can be built from explicit field values or
 * from a windowing-system drag-exit event.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

public class DragExitEvent extends DragAndDropEvent
{
    public DragExitEvent(Widget target, long time, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons mouseButtons, double x, double y,
                         double topLevelX, double topLevelY, double screenX, double screenY, double deltaX, double deltaY, ClipboardContents clipboardContents)
    {
        super(target, time, modifiers, isCapsLockPressed, mouseButtons, x, y, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, clipboardContents);
    }

    /**
     * The clipboard contents come from wsEvent through DragAndDropEvent, so no separate contents
     * argument is needed.
     */
    public DragExitEvent(Widget target, double x, double y, com.drarovan.windowing_system.event.DragExitEvent wsEvent)
    {
        super(target, x, y, wsEvent);
    }
}
