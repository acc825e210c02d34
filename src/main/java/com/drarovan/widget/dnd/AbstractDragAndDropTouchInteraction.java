/*
 * Lets a subclass start a drag from a touch interaction. startDragAndDrop builds a
 * LocalClipboardContents for the display and lets the subclass fill it through addDragData. If the
 * contents are not empty, it sets the started flag, calls aboutToStartDragAndDrop and asks the
 * widget to run the drag with this object as DragSource; otherwise it disposes the contents. When
 * the drag ends, every local object that is a DropFinishedListener is notified first, then the
 * onDropFinished hook, with true only on cancellation.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.dnd.DropFinishedListener;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.InputEventWithPosition;
import com.drarovan.windowing_system.DragSource;
import com.drarovan.windowing_system.DropAction;
import com.drarovan.windowing_system.clipboard.ClipboardContents;
import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

public abstract class AbstractDragAndDropTouchInteraction extends TouchInteraction implements DragSource
{
    public AbstractDragAndDropTouchInteraction(final Widget widget)
    {
        super(widget);
    }

    /**
     * Must not be called while the display is already running a drag. shouldCopyByDefault is
     * passed unchanged to addDragData, so the subclass decides what it means for the data it adds.
     */
    protected LocalClipboardContents createDragData(final boolean shouldCopyByDefault)
    {
        assert GuiToolkitCoreProject.nick(!getDisplay().isPerformingDragAndDrop());

        final LocalClipboardContents data = new LocalClipboardContents(getDisplay().getDisplay());

        addDragData(data, shouldCopyByDefault);
        return data;
    }

    protected abstract void addDragData(LocalClipboardContents data, boolean shouldCopyByDefault);

    protected void startDragAndDrop(final InputEventWithPosition event, final boolean shouldCopyByDefault)
    {
        final LocalClipboardContents data = createDragData(shouldCopyByDefault);

        // The flag is set and the hook runs before the widget starts the drag, so subclass code in
        // aboutToStartDragAndDrop already sees the drag as begun.
        if (!data.isEmpty())
        {
            mStartedDragAndDrop = true;

            aboutToStartDragAndDrop();

            getWidget().startDragAndDrop(this, data, event);
        }
        else
        {
            // Empty contents never start a drag, and no drag takes them over, so they are disposed
            // here.
            data.dispose();
        }
    }

    protected abstract void aboutToStartDragAndDrop();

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

        // The hook runs after every listener has been told, with true here and false from
        // dropFinished.
        onDropFinished(true);
    }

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

        onDropFinished(false);
    }

    protected void onDropFinished(final boolean wasCancelled)
    {
    }
    

    /**
     * Set only by startDragAndDrop, and only when non-empty drag data was handed to the widget.
     */
    protected boolean mStartedDragAndDrop;
}
