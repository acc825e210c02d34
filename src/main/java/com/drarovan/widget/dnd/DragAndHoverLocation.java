package com.drarovan.widget.dnd;

import com.drarovan.widget.base.Widget;

public interface DragAndHoverLocation {
  /**
   * A sentinel asking for the default delay, not a real delay value.
   */
  static final int USE_DEFAULT_DRAG_AND_HOVER_DELAY = -1;

  public Widget getWidget();

  public void dragAndHovered(double x, double y);

  /** The desired delay before you are notified that a drag and hover has occurred. */
  public default int getDragAndHoverDelay() {
    return USE_DEFAULT_DRAG_AND_HOVER_DELAY;
  }
}
