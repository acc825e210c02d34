/*
 * A mouse event for drag-and-drop that also carries the clipboard contents being dragged. It can
 * be built from explicit field values or from a windowing-system drag-and-drop event, and
 * subclasses differ only by type.
 */
package com.drarovan.widget.event;

import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.Widget;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;
import com.drarovan.windowing_system.event.MouseButtons;

public abstract class DragAndDropEvent extends MouseEvent
{
    /**
     * Passes false, false and 1.0 to MouseEvent for the absolute-device, pressure-support and
     * pressure fields. Contents must be non-null, checked when assertions are enabled.
     */
    public DragAndDropEvent(Widget target, long time, Modifiers modifiers, boolean isCapsLockPressed, MouseButtons mouseButtons, double x, double y,
                            double topLevelX, double topLevelY, double screenX, double screenY, double deltaX, double deltaY, ClipboardContents clipboardContents)
    {
        super(target, time, modifiers, isCapsLockPressed, mouseButtons, x, y, topLevelX, topLevelY, screenX, screenY, deltaX, deltaY, false, false, 1.0);

        assert GuiToolkitCoreProject.nick(clipboardContents != null);

        mClipboardContents = clipboardContents;
    }

    /**
     * The clipboard contents are taken straight from the windowing-system event; the other fields
     * are filled by MouseEvent from the same event.
     */
    protected DragAndDropEvent(Widget target, double x, double y, com.drarovan.windowing_system.event.DragAndDropEvent wsEvent)
    {
        super(target, x, y, wsEvent);

        mClipboardContents = wsEvent.getClipboardContents();
    }

    public ClipboardContents getClipboardContents()
    {
        return mClipboardContents;
    }

    private final ClipboardContents mClipboardContents;
}
