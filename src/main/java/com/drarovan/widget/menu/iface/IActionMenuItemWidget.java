package com.drarovan.widget.menu.iface;

/**
 * An IActionMenuItemWidget is a {@link IMenuItemWidget} whose {@link #getInvokeOperation()} directly performs an {@link IAction}.
 */
public interface IActionMenuItemWidget extends IActionMenuItemWidgetBase {

}
