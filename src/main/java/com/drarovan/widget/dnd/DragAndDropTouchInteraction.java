/*
 * Tracks one pointer from press to release and starts a drag once that pointer has moved far
 * enough from where it was pressed. touchPressed records the pointer ID and press location only
 * while no pointer is tracked. touchUpdate measures the distance from that location for the same
 * pointer and calls startDragAndDrop once it reaches the threshold. touchReleased clears the
 * tracking so the next press is accepted. Subclasses can veto a drag through canBeginDragAndDrop
 * and handle a plain tap in touchReleasedWithoutDrag.
 */
package com.drarovan.widget.dnd;

import com.drarovan.base.geom.DoublePoint;
import com.drarovan.projects.GuiToolkitCoreProject;
import com.drarovan.widget.base.TouchInteraction;
import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.PointerPressedEvent;
import com.drarovan.widget.event.PointerReleasedEvent;
import com.drarovan.widget.event.PointerUpdateEvent;

/**
 * Standard for drag and drop interaction initiation to trigger when the distance moved exceeds a
 * value
 */
public abstract class DragAndDropTouchInteraction extends AbstractDragAndDropTouchInteraction {
  public DragAndDropTouchInteraction(Widget draggedWidget) {
    super(draggedWidget);
  }

  /**
   * The threshold is 10 dips converted to pixels by the dragged widget, so it scales with the
   * display.
   */
  public float getDistanceToMoveToInitiateDragAndDrop() {
    return getWidget().dipToPixel(10L);
  }

  @Override
  public void touchPressed(PointerPressedEvent event) {
    // A second pointer pressed while one is already tracked is ignored, and its press location is
    // not recorded.
    if (mPointerID == -1) {
      mStartedDragAndDrop = false;
      // A pressed location that is already set is kept, so it can be preset before the press.
      if (mPressedLocation == null) {
        mPressedLocation = event.getPosition();
      }
      mPointerID = event.getPointerID();
    }
  }

  @Override
  public void touchUpdate(PointerUpdateEvent event) {
    assert GuiToolkitCoreProject.nick(!getDisplay().isPerformingDragAndDrop());
    // Updates from any pointer other than the one recorded at press time are ignored.
    if (event.getPointerID() == mPointerID) {
      if (canBeginDragAndDrop(event)) {
        if (!mStartedDragAndDrop) {
          final double distanceMoved = event.getPosition().getDistanceFrom(mPressedLocation);
          // The comparison is >=, so a move of exactly the threshold distance already starts the
          // drag.
          if (distanceMoved >= getDistanceToMoveToInitiateDragAndDrop()) {
            startDragAndDrop(event, false);
          }
        }
      }
    }
  }

  protected boolean canBeginDragAndDrop(PointerUpdateEvent event) {
    return true;
  }

  @Override
  public TouchInteraction.InteractionResult touchReleased(PointerReleasedEvent event) {
    // A press and release that never started a drag is reported as a tap through
    // touchReleasedWithoutDrag.
    if (!mStartedDragAndDrop) {
      touchReleasedWithoutDrag(event);
    }
    // Resetting both fields lets the next press be tracked, and drops any preset press location.
    mPointerID = -1;
    mPressedLocation = null;
    return TouchInteraction.InteractionResult.HAD_ACTION;
  }

  protected void touchReleasedWithoutDrag(PointerReleasedEvent event) {}

  @Override
  protected void aboutToStartDragAndDrop() {}

  @Override
  public boolean isCommitted() {
    return false;
  }

  protected DoublePoint mPressedLocation;
  private int mPointerID = -1;
}
