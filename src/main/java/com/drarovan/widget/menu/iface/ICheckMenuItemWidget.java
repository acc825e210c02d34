/*
 * Check menu item type; all its members come from its base.
 */
package com.drarovan.widget.menu.iface;

public interface ICheckMenuItemWidget extends ICheckMenuItemWidgetBase {

}
