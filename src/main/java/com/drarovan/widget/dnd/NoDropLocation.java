/*
 * A drop target that refuses every drag. Entering and exiting do nothing, draggedOver and dropped
 * both return NOT_ALLOWED, and getWidget returns the widget given to the constructor.
 */
package com.drarovan.widget.dnd;

import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.DragEnterEvent;
import com.drarovan.widget.event.DragExitEvent;
import com.drarovan.widget.event.DragOverEvent;
import com.drarovan.widget.event.DropEvent;
import com.drarovan.windowing_system.DropAction;

public class NoDropLocation implements DropLocation {
  public NoDropLocation(Widget widget) {
    mWidget = widget;
  }

  @Override
  public Widget getWidget() {
    return mWidget;
  }

  @Override
  public void dragEntered(DragEnterEvent event) {}

  @Override
  public DropAction draggedOver(DragOverEvent event) {
    // Returning NOT_ALLOWED on each update keeps the drag from being accepted over this widget.
    return DropAction.NOT_ALLOWED;
  }

  @Override
  public void dragExited(DragExitEvent event) {}

  @Override
  public DropAction dropped(DropEvent event) {
    return DropAction.NOT_ALLOWED;
  }

  private final Widget mWidget;
}
