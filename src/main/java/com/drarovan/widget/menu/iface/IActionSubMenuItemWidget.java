package com.drarovan.widget.menu.iface;

/**
 * An IActionSubMenuItemWidget is a {@link ISubMenuItemWidget} whose {@link #getInvokeOperation()} directly performs an {@link IAction}.
 */
public interface IActionSubMenuItemWidget extends IActionSubMenuItemWidgetBase {

}
