package com.drarovan.widget.complex;

import com.drarovan.windowing_system.DropAction;

/**
 * A {@link ListDropInsertionPoint} describes a location in a list widget and an action to perform once the user drops
 * an object onto the list.
 */
public abstract class ListDropInsertionPoint extends ListInsertionPoint {
  
  /**
   * Set once at construction. Unlike the item and location checked by the parent constructor, it
   * is not asserted non-null.
   */
  private final DropAction mDropAction;
  
  public ListDropInsertionPoint(Object listItem, int index, Location location, DropAction dropAction) {
    super(listItem, index, location);
    mDropAction = dropAction;
  }
  
  /**
   * Returns the drop action to register if the insertion point is actually used.
   * 
   * @return the drop action to register.
   */
  public DropAction getDropAction() {
    return mDropAction;
  }
  
  /**
   * Performs the drop at this insertion point.
   */
  public abstract void dropped();
}
