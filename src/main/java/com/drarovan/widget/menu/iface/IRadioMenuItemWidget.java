/*
 * Radio menu item type; it adds nothing to its base.
 */
package com.drarovan.widget.menu.iface;

public interface IRadioMenuItemWidget extends IRadioMenuItemWidgetBase {

}
