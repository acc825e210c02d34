/*
 * Asks whether a list item allows drag-and-hover, after what delay, and reports when it occurs.
 */
package com.drarovan.widget.complex;

public interface ListDragAndHoverHandler {
  
  boolean canDragAndHover(Object item, AbstractListWidget listWidget);
  
  int getDragAndHoverDelay(Object item, AbstractListWidget listWidget);
  
  void dragAndHovered(Object item, AbstractListWidget listWidget);
}
