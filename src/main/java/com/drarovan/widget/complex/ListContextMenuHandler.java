package com.drarovan.widget.complex;

import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.List;

/**
 * A <code>ListContextMenuHandler</code> populates the context menu of a list widget.
 */
public interface ListContextMenuHandler {
  
  /**
   * Populates a menu to be shown as context menu for a click on a list widget.
   * 
   * @param menu the menu to populate with actions.
   * @param listItem the list item the context menu is to be shown for.
   * @param selectedItems the items selected by the user.
   * @param modifiers the modifier keys pressed while the initial click was performed
   */
  void addContextMenuItems(MenuWidget menu, Object listItem, List<Object> selectedItems, Modifiers modifiers);
}
