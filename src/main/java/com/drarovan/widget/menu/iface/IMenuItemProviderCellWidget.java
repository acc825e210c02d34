/*
 * Menu item provider cell type; it adds no members to its base.
 */
package com.drarovan.widget.menu.iface;

public interface IMenuItemProviderCellWidget extends IMenuItemProviderCellWidgetBase {

}
