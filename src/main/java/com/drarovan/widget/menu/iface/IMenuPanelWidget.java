/*
 * Menu panel type; all its members come from IMenuPanelWidgetBase.
 */
package com.drarovan.widget.menu.iface;

public interface IMenuPanelWidget extends IMenuPanelWidgetBase {

}
