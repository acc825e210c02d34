/*
 * Starts a drag from a mouse interaction once the pointer has moved far enough while a button is
 * held. The first button press in an interaction records the origin. A mouse move with any button
 * down then measures the distance from that origin, and at the threshold it builds
 * LocalClipboardContents through addDragData and asks the widget to start the drag. Empty contents
 * are disposed instead. Drop results are forwarded to every local object that is a
 * DropFinishedListener, with true only on cancellation.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.dnd.DropFinishedListener;
import com.drarovan.base.geom.DoublePoint;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.MouseInteraction;
import com.drarovan.widget.event.MouseButtonPressedEvent;
import com.drarovan.widget.event.MouseMovedEvent;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.Modifiers;

/**
 * Interaction that allows an object or a collection of objects to be dragged and dropped on a
 * different widget.
 */
public abstract class DragAndDropInteraction extends MouseInteraction implements DragSource
{
    protected DragAndDropInteraction()
    {
    }

    @Override
    public boolean shouldUpdateFocus()
    {
        return true;
    }

    @Override
    public String getDragDescription(final double x, final double y, final Modifiers modifiers)
    {
        return "Drag item";
    }

    @Override
    protected void interactionStarted()
    {
        super.interactionStarted();

        // Each interaction starts with no press origin and no drag started.
        mStartedDragAndDrop = false;
        mMouseDownLocation = null;
    }

    @Override
    public void mouseButtonPressed(final MouseButtonPressedEvent event)
    {
        // Only the first press counts, so a later press does not move the origin the distance is
        // measured from.
        if (mMouseDownLocation == null)
        {
            mMouseDownLocation = event.getPosition();
        }
    }

    @Override
    public boolean wantsMouseMoveEvents()
    {
        return true;
    }

    @Override
    public void mouseMoved(final MouseMovedEvent event)
    {
        super.mouseMoved(event);

        assert GuiToolkitCoreProject.nick(!getDisplay().isPerformingDragAndDrop());

        // mMouseDownLocation is expected to be set by a prior press. createDragData asserts this.
        if (canBeginDragAndDrop(event) && event.getMouseButtons().areAnyButtonsPressed())
        {
            final double distanceMoved = event.getPosition().getDistanceFrom(mMouseDownLocation);

            // The comparison is inclusive. If the threshold converts to 10 pixels, a move of 9.9
            // does nothing and a move of 10 starts the drag.
            if (distanceMoved >= getDistanceToMoveToInitiateDragAndDrop())
            {
                final LocalClipboardContents data = createDragData();

                if (!data.isEmpty())
                {
                    mStartedDragAndDrop = true;

                    getWidget().startDragAndDrop(this, data, event);
                }
                else
                {
                    // Empty contents never start a drag and are disposed here.
                    data.dispose();
                }
            }
        }
    }

    public float getDistanceToMoveToInitiateDragAndDrop()
    {
        // The threshold is 5 device-independent units, converted to pixels by the widget.
        return getWidget().dipToPixel(5L);
    }

    protected LocalClipboardContents createDragData()
    {
    	assert GuiToolkitCoreProject.nick(!getDisplay().isPerformingDragAndDrop());
    	assert GuiToolkitCoreProject.nick(mMouseDownLocation != null);

        final LocalClipboardContents data = new LocalClipboardContents(getDisplay().getDisplay());

        addDragData(data);
        return data;
    }

    /**
     * A hook that lets subclasses veto the drag per move event. It allows the drag by default.
     */
    protected boolean canBeginDragAndDrop(final MouseMovedEvent event)
    {
        return true;
    }

    protected abstract void addDragData(LocalClipboardContents data);

    @Override
    public void dropFinished(final DropAction action, final boolean wasDroppedInternally, final ClipboardContents dragData)
    {
        for (final Object localObject : dragData.getLocalObjects())
        {
            if (localObject instanceof DropFinishedListener)
            {
                final DropFinishedListener dropFinishedListener = (DropFinishedListener) localObject;

                dropFinishedListener.dropFinished(false);
            }
        }
    }

    @Override
    public void dropCancelled(final ClipboardContents dragData)
    {
        for (final Object localObject : dragData.getLocalObjects())
        {
            if (localObject instanceof DropFinishedListener)
            {
                final DropFinishedListener dropFinishedListener = (DropFinishedListener) localObject;

                dropFinishedListener.dropFinished(true);
            }
        }
    }

    protected boolean startedDragAndDrop()
    {
        // True once this interaction has handed non-empty data to the widget.
        return mStartedDragAndDrop;
    }

    protected DoublePoint mMouseDownLocation;
    private boolean mStartedDragAndDrop;
}
