package com.drarovan.widget.selection;

import com.drarovan.widget.base.Widget;
import com.drarovan.widget.menu.MenuWidget;

/**
 * Implemented by a {@link Selection} to allow the selection to add menu entries that act on the currently selected
 * items.
 */
public interface SelectionWithContextMenu
{
   /**
    * Called with the menu being built and the widget it is opened for.
    */
   void addContextMenuEntries(MenuWidget menu, Widget targetWidget);
}
