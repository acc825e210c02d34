package com.drarovan.widget.tree;

import com.drarovan.widget.menu.MenuWidget;
import com.drarovan.windowing_system.event.Modifiers;

import java.util.List;

/**
 * Implementations add items to the menu they are given. The handler receives both the clicked path
 * and the whole selection.
 */
public interface TreeContextMenuHandler {
    /**
     * Adds the context menu items to the menu for the selected path.
     * 
     * @param menuWidget      The menu in which to add the context menu items.
     * @param clickedPath     The item that was clicked.
     * @param selectedPaths   All paths currently selected in the tree.
     * @param modifierKeys    The modifier keys that are pressed when the menu is invoked.
     */
    void addContextMenuItems (
            MenuWidget menuWidget,
            TreePath clickedPath,
            List<TreePath> selectedPaths,
            Modifiers modifierKeys);
}
