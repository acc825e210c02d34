/*
 * A drag-and-drop event type that adds no state and can be built only from explicit field values,
 * including the clipboard contents, which must be non-null.
 */
package com.drarovan.widget.event;

import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

public class DragEnterEvent extends DragAndDropEvent
{
    public DragEnterEvent(Widget target, long time, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons mouseButtons, double x, double y,
                          double topLevelX, double topLevelY, double screenX, double screenY, double deltaX, double deltaY, ClipboardContents clipboardContents)
    {
        super(target, time, modifiers, isCapsLockPressed, mouseButtons, x, y, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, clipboardContents);
    }
}
