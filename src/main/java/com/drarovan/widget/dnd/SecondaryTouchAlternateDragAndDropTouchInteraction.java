/*
 * Drag-and-drop touch interaction that tracks at most two pointers. The first press becomes the
 * primary pointer and records where and when it went down. The second press becomes the secondary
 * pointer, and its press, updates and release go to subclass hooks. A drag starts only from
 * primary-pointer movement past a distance threshold, and only while no secondary pointer is down.
 * Releasing a pointer clears its slot so a later press can take it again.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;

public abstract class SecondaryTouchAlternateDragAndDropTouchInteraction
    extends AbstractDragAndDropTouchInteraction {

    /**
     * Distance for the drag threshold is measured from here. It is set only while null and cleared
     * on primary release, so it always holds the first press of the current primary pointer.
     */
    protected DoublePoint mPressedLocation;

    public SecondaryTouchAlternateDragAndDropTouchInteraction(Widget widget)
    {
        super(widget);
    }

    @Override
    public void touchPressed(PointerPressedEvent event)
    {
        // -1 marks a free slot. A third concurrent press finds both slots taken and is ignored.
        if (mPrimaryPointerID == -1) {
            // Each new primary press begins a fresh gesture, so a drag from an earlier gesture
            // does not count.
            mStartedDragAndDrop = false;
            if (mPressedLocation == null) {
                mPressedLocation = event.getPosition();
            }

            mPrimaryPointerID = event.getPointerID();
            mPrimaryPressedTime = event.getTime();
        } else if (mSecondaryPointerID == -1) {
            mSecondaryPointerID = event.getPointerID();

            secondaryTouchPressed(event);
        }
    }

    protected abstract void secondaryTouchPressed(PointerPressedEvent event);

    @Override
    public void touchUpdate(PointerUpdateEvent event)
    {
        assert GuiToolkitCoreProject.nick(!getDisplay().isPerformingDragAndDrop());

        if (event.getPointerID() == mPrimaryPointerID) {
            if (canBeginDragAndDrop(event)) {
                if (!mStartedDragAndDrop) {
                    double distanceMoved = event.getPosition().getDistanceFrom(mPressedLocation);
                    // For example, if 10 dips is 15 pixels, a move of 12 pixels from the pressed
                    // location starts nothing, while a move of 16 pixels starts the drag once. The
                    // mStartedDragAndDrop check above stops repeats.
                    if (distanceMoved >= getDistanceToMoveToInitiateDragAndDrop()) {

                        // start the drag and drop
                        startDragAndDrop(event, false);
                    }
                }
            }
        }

        if (event.getPointerID() == mSecondaryPointerID) {
            secondaryTouchUpdate(event);
        }
    }

    protected abstract void secondaryTouchUpdate(PointerUpdateEvent event);

    @Override
    public TouchInteraction.InteractionResult touchReleased(PointerReleasedEvent event)
    {
        if (event.getPointerID() == mPrimaryPointerID) {
            // The subclass hook is called only for a primary pointer that never reached the drag
            // threshold.
            if (!mStartedDragAndDrop) {
                primaryTouchReleasedWithoutDrag(event);
            }
            mPrimaryPointerID = -1;
            mPressedLocation = null;
        }
        if (event.getPointerID() == mSecondaryPointerID) {
            secondaryTouchReleased(event);
            mSecondaryPointerID = -1;
        }

        // Returned for every release, including releases from pointers this interaction does not
        // track.
        return TouchInteraction.InteractionResult.HAD_ACTION;
    }

    @Override
    protected void aboutToStartDragAndDrop()
    {
    }

    /**
     * Once the second finger has been added, we won't allow adding new fingers anymore.
     */
    @Override
    public boolean canAddFinger()
    {
        // Returns false once a secondary pointer is down, so at most two pointers are tracked.
        return mSecondaryPointerID == -1;
    }

    @Override
    public boolean isCommitted()
    {
        if (mPrimaryPointerID != -1) { // if first finger is held for some time
            // the finger won't be able to perform clicks
            final long MIN_COMMITTED_DURATION = 100;
            // For example, a primary pointer pressed 150 ms ago gives true, and one pressed
            // exactly 100 ms ago gives false.
            return (System.currentTimeMillis() - mPrimaryPressedTime) > MIN_COMMITTED_DURATION;
        }
        return false;
    }

    protected abstract void secondaryTouchReleased(PointerReleasedEvent event);

    protected void primaryTouchReleasedWithoutDrag(PointerReleasedEvent event)
    {
        // for subclasses...
    }

    /**
     * Returns the distance to be moved with the primary finger before a drag and will be started. Default is 10
     * dips, but can be overwritten by subclasses.
     *
     * @return distance in pixels to be moved
     */
    public float getDistanceToMoveToInitiateDragAndDrop()
    {
        // Converts 10 dips to pixels for the current widget, so the threshold follows screen
        // density.
        return getWidget().dipToPixel(10L);
    }

    protected boolean canBeginDragAndDrop(PointerUpdateEvent event)
    {
        // By default a drag can begin only while no secondary pointer is down.
        return mSecondaryPointerID == -1;
    }

    /**
     * Both pointer slots start free, marked by -1.
     */
    private int mPrimaryPointerID = -1;
    private int mSecondaryPointerID = -1;
    private long mPrimaryPressedTime;
}
