package com.drarovan.widget.menu.iface;

/**
 * A SubMenuItem is a IMenuItemWidget that has a submenu.<br>
 * The submenu is displayed either when it is visible and the user points the cursor on that item,<br>
 * or if the user drags the cursor from an item in the parent menu and hovers on the submenu item, the submenu is displayed (recursively).
 */
public interface ISubMenuItemWidget extends ISubMenuItemWidgetBase {

}
