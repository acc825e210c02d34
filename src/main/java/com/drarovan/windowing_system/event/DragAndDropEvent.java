/*
 * Mouse event base for drag-and-drop that also carries the drag's clipboard contents. The
 * constructor ties those contents to the window's display and to the drag-and-drop clipboard.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

public abstract class DragAndDropEvent extends MouseEvent
{
    private final ClipboardContents mClipboardContents;

    public DragAndDropEvent(TopLevelWindowHandle windowHandle,
                            long systemNanoTime,
                            Modifiers modifiers,
                            boolean isCapsLockPressed,
                            MouseButtons mouseButtons,
                            double x, double y, double screenX, double screenY,
                            double deltaX, double deltaY,
                            ClipboardContents clipboardContents)
    {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons, x, y, screenX, screenY, deltaX, deltaY);

        // Asserted invariants: the contents are non-null, belong to the same Display as the window
        // handle, and come from the drag-and-drop clipboard rather than a regular one.
        assert WindowingSystemCoreProject.nick(clipboardContents != null);
        assert WindowingSystemCoreProject.nick(clipboardContents.getDisplay() == windowHandle.getDisplay());
        assert WindowingSystemCoreProject.nick(clipboardContents.isDragAndDropClipboard());
        mClipboardContents = clipboardContents;
    }

    public ClipboardContents getClipboardContents()
    {
        return mClipboardContents;
    }
}
