/*
 * Runs a drag-and-drop that starts and ends inside the application, turning pointer input into
 * drag and drop events. startDrag() records the source, the contents and the pointer id, and arms
 * the dispatcher. From then on, handleMoveEvent() posts one DragEnterEvent and then a
 * DragOverEvent per qualifying move. handleDropEvent() posts the drop, then a runnable that
 * reports completion to the source, and clears the state. Both handlers return true only when they
 * consumed the event, and subclasses decide where postEvent() sends events.
 */
package com.drarovan.windowing_system;

import com.drarovan.windowing_system.clipboard.LocalClipboardContents;
import com.drarovan.windowing_system.event.DragEnterEvent;
import com.drarovan.windowing_system.event.DragOverEvent;
import com.drarovan.windowing_system.event.DropEvent;
import com.drarovan.windowing_system.event.Event;
import com.drarovan.windowing_system.event.InputEventWithPosition;
import com.drarovan.windowing_system.event.InternalDragOverEvent;
import com.drarovan.windowing_system.event.InternalDropEvent;
import com.drarovan.windowing_system.event.MouseButton;
import com.drarovan.windowing_system.event.PenButton;
import com.drarovan.windowing_system.event.PointerEvent;
import com.drarovan.windowing_system.event.PointerReleasedEvent;
import com.drarovan.windowing_system.event.PointerType;
import com.drarovan.windowing_system.event.PointerUpdateEvent;
import com.drarovan.windowing_system.event.RunnableEvent;

public abstract class InternalDragAndDropDispatcher
{
    protected abstract void postEvent(Event event);

    public void startDrag(
            DragSource dragSource,
            LocalClipboardContents contents,
            int pointerID)
    {
        // Overwrites any drag already in progress, and resetting mDidPostDragEnter makes the next
        // matching move post a fresh enter event.
        mDragSource = dragSource;
        mContents = contents;
        mIsDragging = true;
        mDidPostDragEnter = false;
        mPointerID = pointerID;
    }

    public boolean handleMoveEvent(InputEventWithPosition event)
    {
        // A mouse move counts only while the selection button is held; pen and touch update events
        // count without any button.
        boolean eventMightStartDragAndDrop = event.getMouseButtons().isPressed(MouseButton.SELECTION)
                || event instanceof PointerUpdateEvent; // start without pressing (pen and touch)
        // Events from any other pointer are ignored and return false, so a second mouse or finger
        // cannot steer this drag.
        if (mIsDragging && eventMightStartDragAndDrop && event.getPointerID() == mPointerID)
        {
            if (!mDidPostDragEnter)
            {
                DragEnterEvent dragEnterEvent = new DragEnterEvent(event, mContents);
                postEvent(dragEnterEvent);
                mDidPostDragEnter = true;
            }

            // Copy is requested by Control, or by a pen with its barrel button held; for example,
            // a plain mouse move with no keys gives DEFAULT, and MOVE or LINK are never produced
            // here.
            final boolean copyRequested = event.getModifiers().isControlPressed() ||
                (event instanceof PointerUpdateEvent pointerUpdateEvent
                    && pointerUpdateEvent.getPointerType() ==  PointerType.PEN
                    && pointerUpdateEvent.getPenButtons().contains(PenButton.BARREL));
            final DropAction dropAction = copyRequested ? DropAction.COPY : DropAction.DEFAULT;
            final DragOverEvent dragOverEvent = new InternalDragOverEvent(event, mContents, dropAction);
            postEvent(dragOverEvent);
            return true;
        }
        else
        {
            return false;
        }
    }

    public boolean handleDropEvent(InputEventWithPosition event)
    {
        // Unlike moves, any event from the dragging pointer drops, whatever buttons are pressed.
        if (mIsDragging && event.getPointerID() == mPointerID)
        {
            final boolean copyRequested = event.getModifiers().isControlPressed() ||
                (event instanceof PointerReleasedEvent pointerReleasedEvent
                    && pointerReleasedEvent.getPointerType() ==  PointerType.PEN // same as for PointerUpdate above
                    && pointerReleasedEvent.getPenButtons().contains(PenButton.BARREL));
            final DropAction dropAction = copyRequested ? DropAction.COPY : DropAction.DEFAULT;
            DropEvent dropEvent = new InternalDropEvent(event, mContents, dropAction);
            postEvent(dropEvent);
            // Runs after the drop event is posted, so the source's completion runnable is posted
            // after it.
            drop(dropAction);
            return true;
        }
        else
        {
            return false;
        }
    }
    private void drop(final DropAction dropAction)
    {
        // stop() clears the fields right after posting, so the runnable must capture its own
        // references rather than read the fields when it runs.
        final DragSource dragSource = mDragSource;
        final LocalClipboardContents contents = mContents;
        postEvent(new RunnableEvent()
        {
            @Override
            public void run()
            {
                // A drag started with a null source or null contents still posts the events but
                // skips the callback.
                if (dragSource != null && contents != null)
                {
                    // DO NOT AT ANY STAGE allow the DragSource to modify the LocalClipboardContents!
                    dragSource.dropFinished(dropAction,
                            true,   // success
                            contents);
                }
            }
        });
        stop();
    }

    private void stop()
    {
        mIsDragging = false;
        mDragSource = null;
        mContents = null;
        mDidPostDragEnter = false;
    }

    private boolean mIsDragging = false;
    private boolean mDidPostDragEnter = false;
    private DragSource mDragSource;
    private LocalClipboardContents mContents;
    /**
     * Stays at NO_POINTER_ID until the first startDrag. stop() does not reset it, but mIsDragging
     * gates every comparison with it.
     */
    private int mPointerID = PointerEvent.NO_POINTER_ID;
}
