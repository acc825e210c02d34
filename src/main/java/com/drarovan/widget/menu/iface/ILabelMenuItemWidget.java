/*
 * Label menu item type; every member is inherited from its base.
 */
package com.drarovan.widget.menu.iface;

public interface ILabelMenuItemWidget extends ILabelMenuItemWidgetBase {

}
