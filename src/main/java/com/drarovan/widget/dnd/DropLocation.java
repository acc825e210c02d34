/*
 * Callbacks a drop target receives while a drag is over its widget: enter, over, exit and drop
 * notifications, where draggedOver and dropped answer with the DropAction the target allows.
 */
package com.drarovan.widget.dnd;

import com.drarovan.widget.base.Widget;
import com.drarovan.widget.event.DragEnterEvent;
import com.drarovan.widget.event.DragExitEvent;
import com.drarovan.widget.event.DragOverEvent;
import com.drarovan.widget.event.DropEvent;
import com.drarovan.windowing_system.DropAction;

public interface DropLocation {
  public Widget getWidget();
  public void dragEntered(DragEnterEvent event);
  public DropAction draggedOver(DragOverEvent event);
  public void dragExited(DragExitEvent event);
  public DropAction dropped(DropEvent event);
}
