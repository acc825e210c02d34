package com.drarovan.widget.menu.iface;

/**
 * A MenuBarItem within a {@link IMenuBarWidget}, associated with a submenu.<br>
 * Similar to a pulldown menu, this widgets visible representation needs to be associated with a submenu, that is displayed
 * when the user clicks or hovers over this item.
 */
public interface IMenuBarItemWidget extends IMenuBarItemWidgetBase {

}
