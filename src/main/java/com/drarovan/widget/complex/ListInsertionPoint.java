package com.drarovan.widget.complex;

import com.drarovan.projects.GuiToolkitCoreProject;

/**
 * A {@link ListInsertionPoint} describes a location in a {@link ListWidget}.
 */
public class ListInsertionPoint {
  
  public enum Location {
    /** A location before a given item */
    BEFORE,
    /** A location after a given item */
    AFTER,
    /** A location onto a given item */
    ONTO
  }
  
  /**
   * @param yPositionInRow indicate at which position within a row the event was generated. Must be a value between 0.0
   *        and 1.0, indicating the position within a row face: the y coordinates are scaled linearly, such that 0 is
   *        the top of the row, and 1 is the row's bottom.
   * @param canDropOnto true iff the current list row accepts drops onto it.
   * @return the insertion location described by the event.
   */
  public static Location getLocationForYPositionInRow(float yPositionInRow, boolean canDropOnto) {
    // Splits the row into thirds when drops onto it are allowed, otherwise into halves. Boundaries
    // fall to the earlier zone: 1/3 gives BEFORE and 2/3 gives ONTO. Without onto, 0.5 gives
    // AFTER. For example, 0.4 gives ONTO with onto and BEFORE without.
    assert GuiToolkitCoreProject.nick(yPositionInRow >= 0 && yPositionInRow <= 1.0f);
    
    if (canDropOnto) {
      if (yPositionInRow <= 1 / 3.0f) {
        return Location.BEFORE;
      }
      else if (yPositionInRow <= 2 / 3.0f) {
        return Location.ONTO;
      }
      else {
        return Location.AFTER;
      }
    }
    else {
      return (yPositionInRow < 0.5f) ? Location.BEFORE : Location.AFTER;
    }
  }
  
  /** The list item the insertion point describes. Will not be null. */
  private final Object mItem;
  
  /**
   * Stored as long but only ever set from an int.
   */
  private final long mIndex;
  
  /**
   * Indicates if the insertion point should be placed before, after or onto the item.
   * 
   * Will not be null.
   */
  private final Location mLocation;
  
  public ListInsertionPoint(Object listItem, int index, Location location) {
    assert GuiToolkitCoreProject.nick(listItem != null);
    assert GuiToolkitCoreProject.nick(location != null);
    
    mItem = listItem;
    mIndex = index;
    mLocation = location;
  }
  
  /**
   * Returns the item at which the insertion point is located. Will never be null.
   * 
   * @return the list item of the insertion point.
   */
  public Object getItem() {
    return mItem;
  }
  
  /**
   * Returns the index of the insertion point.
   * 
   * @return the index of the list item of the insertion point.
   */
  public long getIndex() {
    return mIndex;
  }
  
  /**
   * Returns the location (before, onto, after) of the insertion point. Will never be null.
   * 
   * @return the insertion point's location.
   */
  public Location getLocation() {
    return mLocation;
  }
  
  @Override
  public boolean equals(Object otherObject) {
    if (otherObject == null || !(otherObject instanceof ListInsertionPoint)) {
      return false;
    }
    
    ListInsertionPoint other = (ListInsertionPoint)otherObject;
    
    // The index is ignored, so two points on the same item and location are equal even at
    // different indices. hashCode uses the same two fields to stay consistent.
    return mLocation == other.mLocation && mItem.equals(other.mItem);
  }
  
  @Override
  public int hashCode() {
    return mLocation.hashCode() + mItem.hashCode();
  }
}
