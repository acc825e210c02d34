package com.drarovan.widget.menu.iface;

/**
 * A MenuBarWidget contains MenuBarItems which can display a submenu on click or hover.<br>
 * The menu bar is usually shown on top of a dialog.<br>
 */
public interface IMenuBarWidget extends IMenuBarWidgetBase {

}
