package com.drarovan.widget.complex;

import com.drarovan.widget.event.DragAndDropEvent;
import com.drarovan.widget.event.DragEnterEvent;
import com.drarovan.widget.event.DragExitEvent;
import com.drarovan.windowing_system.clipboard.ClipboardContents;

/**
 * Receives the enter, position and exit steps of a drag over a list widget. getDropInsertionPoint
 * returning null marks the position as not a drop target.
 */
public interface ListDropHandler {
  
  /**
   * Handles a <code>DragEnterEvent</code>.
   * 
   * @param event the event to handle.
   */
  void dragEntered(DragEnterEvent event);
  
  /**
   * Determines the drop insertion point for a <code>DragAndDropEvent</code>. This method returns a
   * <code>ListDropInsertionPoint</code> or a descendant of <code>ListDropInsertionPoint</code> or <code>null</code> if
   * the location described by the event is not a valid drop target.
   * 
   * @param item the list item at the event location.
   * @param index the index of the list item.
   * @param yPositionInRow the vertical position within the current list row.
   * @param dragAndDropEvent the event to handle.
   * @return the insertion point described by the event or null.
   */
  ListDropInsertionPoint getDropInsertionPoint(Object item, int index, float yPositionInRow,
      DragAndDropEvent dragAndDropEvent);
      
  /**
   * Handles a <code>DragExitEvent</code>.
   * 
   * @param event the event to handle.
   */
  void dragExited(DragExitEvent event);
  
  /**
   * Checks if a drag operation is acceptable.
   * 
   * @param data the data to check.
   * @return true if the drop handler will accept the data, false if not.
   */
  default boolean wantsDraggedData(ClipboardContents data) {
    // Every clipboard payload is accepted unless this is overridden, so handlers that cannot take
    // some data must refuse it here.
    return true;
  }
}
