package com.drarovan.widget.complex;

import com.drarovan.windowing_system.clipboard.LocalClipboardContents;

import java.util.List;

/**
 * A <code>ListDragHandler</code> handles drag events started by a list widget.
 */
public interface ListDragHandler {
  
  /**
   * Enables/disables dragging for a selection.
   * 
   * @param items The items being dragged.
   * @return true iff the user is allowed to drag the given items.
   */
  boolean canDragSelection(List<Object> items);
  
  /**
   * Adds drag data for the given items.
   * 
   * @param items the dragged items.
   * @param dst the clipboard contents to publish the data to.
   */
  void addDragData(List<Object> items, LocalClipboardContents dst);
}
