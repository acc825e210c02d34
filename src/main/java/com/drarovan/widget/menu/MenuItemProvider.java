/*
 * Callback that adds entries to a given menu widget on demand.
 */
package com.drarovan.widget.menu;

public interface MenuItemProvider {
    public void addMenuItems(MenuWidget menuWidget);
}
