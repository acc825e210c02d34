package com.drarovan.widget.selection;

/**
 * Callback that makes a given item visible.
 */
public interface MakeItemVisibleCallback<ItemType> {
  /**
   * Implementations make the given item visible to the user.
   */
  void makeItemVisible(ItemType item);
}
