/*
 * Adds nothing to ITabBarWidgetBase; ITabContentWidgetBase names this type for its tab bar.
 */
package com.drarovan.widget.structure.iface;

public interface ITabBarWidget extends ITabBarWidgetBase {

}
