package com.drarovan.widget.menu.iface;

/**
 * A MenuItemWidget is a component which contains either
 * <ul>
 * <li>one child component(this item usually displays a sub menu when the user points a mouse cursor on it.<br> You should not add an action to this item since the action is never performed</li>
 * <li>or its performed action associated to the item gets automatically performed when the item is selected.</li>
 * </ul>
 */
public interface IMenuItemWidget extends IMenuItemWidgetBase {

}
