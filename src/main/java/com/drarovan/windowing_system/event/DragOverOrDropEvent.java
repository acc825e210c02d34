/*
 * Shared base for drag-over and drop events that records the drop action a handler chose. Setting
 * it once triggers the subclass's updateDropAction hook.
 */
package com.drarovan.windowing_system.event;

import com.drarovan.projects.WindowingSystemCoreProject;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.TopLevelWindowHandle;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

public abstract class DragOverOrDropEvent extends DragAndDropEvent
{
    /**
     * Stays null until setActualDropAction is called, so a null value means no action has been
     * chosen yet.
     */
    private DropAction mActualDropAction;

    protected DragOverOrDropEvent(TopLevelWindowHandle windowHandle,
                                  long systemNanoTime,
                                  Modifiers modifiers,
                                  boolean isCapsLockPressed,
                                  MouseButtons mouseButtons,
                                  double x, double y, double screenX, double screenY,
                                  double deltaX, double deltaY,
                                  ClipboardContents clipboardContents)
    {
        super(windowHandle, systemNanoTime, modifiers, isCapsLockPressed, mouseButtons, x, y, screenX, screenY,
                deltaX, deltaY, clipboardContents);
    }

    public DropAction getActualDropAction()
    {
        return mActualDropAction;
    }

    public void setActualDropAction(DropAction action)
    {
        assert WindowingSystemCoreProject.nick(action != null);
        // The action may be set only once per event; a second call fails the assertion when
        // assertions are enabled.
        assert WindowingSystemCoreProject.nick(mActualDropAction == null);
        mActualDropAction = action;
        // The hook runs after the field is assigned, so a subclass reading getActualDropAction
        // inside updateDropAction sees the new value.
        updateDropAction();
    }

    protected abstract void updateDropAction();
}
