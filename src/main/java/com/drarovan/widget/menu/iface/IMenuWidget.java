package com.drarovan.widget.menu.iface;

/**
 * An IMenuWidget is a menu containing menu items.<br>
 * When a menu item is chosen, the menu either stays open or closes, dependent on the value of shouldCloseWhenMenuItemChosen.
 */
public interface IMenuWidget extends IMenuWidgetBase {

}
